/*
 * Checks the menu that back opens during a game. It shows five items and freezes the player.
 * RESUME and a second back both go on with the same board and score. RESTART builds a new board
 * with a score of 0.
 */
package ttj.taptojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import e.doengine.Engine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseTest {
    @Test
    public void backPausesAndResumeOrBackGoesOnWhileRestartStartsAnew() {
        Engine.rnd().setSeed(7);
        Phone phone = new Phone().start().frames(1);
        Aim.land(phone);
        GameBoard board = Start.gameBoard();

        phone.back().frames(1);
        for (String item : new String[] {"item_resume", "item_restart", "item_exitGame", "item_settings", "item_star"})
            assertEquals(item, 1, (int) phone.shown().get(item));
        float y = Player.player().posY();
        phone.frames(5);
        // Five paused frames leave the player's y exactly as it was.
        assertEquals(y, Player.player().posY(), 0);

        // RESUME is at (0.5, 0.59).
        phone.tap(0.5f, 0.59f).frames(1);
        assertNull(phone.shown().get("item_resume"));
        assertSame(board, Start.gameBoard());
        assertEquals(1, Start.scoreManager().score());

        // The first back opens the menu and the second closes it.
        phone.back().frames(1).back().frames(1);
        assertNull(phone.shown().get("item_resume"));
        assertSame(board, Start.gameBoard());

        // RESTART is at (0.5, 0.44).
        phone.back().frames(1).tap(0.5f, 0.44f).frames(1);
        assertNull(phone.shown().get("item_resume"));
        assertNotSame(board, Start.gameBoard());
        assertEquals(0, Start.scoreManager().score());
    }
}
