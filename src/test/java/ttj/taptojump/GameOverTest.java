/*
 * After one landing, the test waits until the player leaves the screen and the game ends. It
 * checks the saved dead point and the shrink over Settings.speedOfReductionDeath frames. The end
 * menu must appear one frame after the shrink, and New Game must build a new board with the score
 * reset and the high score kept.
 */
package ttj.taptojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import e.doengine.Elements.Element;
import e.doengine.Engine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameOverTest {
    @Test
    public void leavingTheScreenEndsTheGameAndNewGameStartsAfresh() throws Exception {
        Engine.rnd().setSeed(6);
        Phone phone = new Phone().start().frames(1);
        Aim.land(phone);
        for (int frame = 0; !Start.isEnd(); frame++) {
            // At most 300 frames are allowed before the game must end.
            assertTrue(frame < 300);
            phone.frames(1);
        }
        float x = Player.player().posX();
        // A death at the border counts the line stood on and sets the 'x' flag.
        assertEquals("1:" + x + ";x", Phone.file("dead_points.txt"));

        float size = Player.player().sizX();
        phone.frames(2);
        // Two frames after the end, the player is already narrower; after speedOfReductionDeath +
        // 1 frames its width is 0.
        assertTrue(Player.player().sizX() < size);
        phone.frames(Settings.speedOfReductionDeath - 1);
        assertEquals(0f, Player.player().sizX(), 1e-5);
        Element mark = Element.getFirst("tempDeadPoint");
        // The temporary mark's target x is 0.5.
        assertEquals(0.5f, mark.tposX(), 0);
        // The end menu is still hidden on the last shrink frame.
        assertNull(phone.shown().get("item_newGame"));

        phone.frames(1);
        assertEquals(1, (int) phone.shown().get("item_newGame"));
        // The one landing becomes the high score.
        assertEquals(1, Start.scoreManager().hiScore());

        GameBoard board = Start.gameBoard();
        // The tap at (0.5, 0.54) is New Game on the end menu.
        phone.tap(0.5f, 0.54f).frames(1);
        assertFalse(Start.isEnd());
        assertNotSame(board, Start.gameBoard());
        assertEquals(0, Start.scoreManager().score());
        assertEquals(1, Start.scoreManager().hiScore());
        assertNull(phone.shown().get("item_newGame"));
        assertNull(phone.shown().get("tempDeadPoint"));
        assertTrue(Player.player().sizX() > 0);
    }
}
