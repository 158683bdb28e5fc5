/*
 * Starts the game and checks the first frame: every texture is loaded exactly once, and the
 * board's lines are built with a checkpoint first. It also checks that the main elements are drawn
 * and that frame pacing waits out the engine's frame time.
 */
package ttj.taptojump;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import e.doengine.Elements.Element;
import e.doengine.Engine;
import e.doengine.Textures;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void theBoardStandsWithEveryTextureLoadedOnce() {
        Phone phone = new Phone().start().frames(1);

        int[] ids = Textures.texsid();
        assertEquals(11, ids.length);
        assertEquals(ids.length, Arrays.stream(ids).distinct().count());
        // GlDriver hands out texture names 1, 2, 3, ... in order, so eleven loads in a row give
        // exactly 1 to 11.
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11}, Textures.sprfie());
        assertTrue(Arrays.stream(ids).anyMatch(id -> id == R.drawable.logos_1blue));

        assertEquals(Start.gameBoard().numberOfLines(), GameBoard.lines().size());
        Line first = GameBoard.lines().get(0);
        assertEquals(Line.Direction.CHECKPOINT, first.direction());
        assertEquals(Tile.ColorOfTile.WHITE, first.tiles().get(0).colTil());
        assertEquals(R.drawable.tiles_dark, first.tiles().get(0).tid());

        for (String name : new String[] {"bg_main", "player", "dash", "score_number", "hiScore_number"})
            assertEquals(name, 1, (int) phone.shown().get(name));
        assertEquals(0f, Element.getFirst("score_number").tposX(), 0);
        assertEquals(0f, Element.getFirst("hiScore_number").tposX(), 0);
        // GlDriver counts six indices as one quad, so this asks for more than ten quads drawn.
        assertTrue(phone.quads > 10);

        // Each frame sleeps only what the frame before it left of the engine's frame time.
        phone.frames(1);
        long begin = System.currentTimeMillis();
        phone.frames(30);
        // The bound allows one millisecond less per frame and one frame less overall. With a 20 ms
        // frame time, 30 frames must take at least 30 * 19 - 20 = 550 ms.
        assertTrue(System.currentTimeMillis() - begin >= 30 * (Engine.timfps() - 1) - Engine.timfps());
    }
}
