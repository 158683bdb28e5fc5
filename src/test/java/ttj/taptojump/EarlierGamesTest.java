/*
 * Checks loading of dead_points.txt. Each "line:x,x;" record gives marks on that line's deadPoints
 * element and on no other line. An old file of "x,map;" pairs is converted and rewritten when the
 * file is next loaded. The first frame of the menu's logo follows the high score.
 */
package ttj.taptojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import e.doengine.Elements.AbstractElement;
import e.doengine.Elements.AnimatedElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EarlierGamesTest {
    static int logo() {
        // Returns the texture id of the first slide of the "logo" animation.
        return ((AnimatedElement) AbstractElement.getFirst("logo")).elm().get(0).tid();
    }

    @Test
    public void savedDeadPointsShowOnTheirLinesAndAnOldFileIsConverted() throws Exception {
        Phone.file("dead_points.txt", "3:0.2,0.5;5:0.4;12:0.6;");
        Phone phone = new Phone().start().frames(1);
        for (int line = 1; line < GameBoard.lines().size(); line++) {
            if (line != 3 && line != 5 && line != 12)
                assertNull(GameBoard.lines().get(line).deadPoints());
        }
        assertEquals(2 * 6 + 6, GameBoard.lines().get(3).deadPoints().indCou());
        // Float 8 is the x of the first mark's first vertex, the 0.2 from the file.
        assertEquals(0.2f, GameBoard.lines().get(3).deadPoints().verBuf().get(8), 1e-6);
        assertEquals(0f, GameBoard.lines().get(3).deadPoints().texBuf().get(8), 0);
        assertEquals(0f, GameBoard.lines().get(5).deadPoints().texBuf().get(8), 0);
        assertEquals(0.5f, GameBoard.lines().get(12).deadPoints().texBuf().get(8), 0);
        phone.back().frames(1);
        assertEquals(R.drawable.logos_1blue, logo());

        // Old records are "x,map;" pairs; the next load turns them into the new format. A death
        // over the left border is stored with a negative x.
        Phone.file("dead_points.txt", "-0.05,2;0.4,2;0.5,150;");
        // The tap at (0.5, 0.44) starts a game, which loads the file again.
        phone.tap(0.5f, 0.44f).frames(1);
        // Pairs with the same map merge into one record, so both map-2 values become
        // "2:-0.05,0.4;". The high score is 149, one below the largest map, 150.
        assertEquals("2:-0.05,0.4;150:0.5;", Phone.file("dead_points.txt"));
        assertEquals(149, Start.scoreManager().hiScore());
        assertEquals(2 * 6 + 6, GameBoard.lines().get(2).deadPoints().indCou());
        phone.back().frames(1);
        // The higher high score switches the logo from the blue frame to the red one.
        assertEquals(R.drawable.logos_2red, logo());
    }
}
