/*
 * Lands line after line from a fixed seed and follows the dash marker. Every CHECKPOINT line
 * landed on adds a dash point, up to six, and the marker's target x is (dashes − 1) / 6.
 */
package ttj.taptojump;

import static org.junit.Assert.assertEquals;

import e.doengine.Engine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CheckpointTest {
    @Test
    public void aWhiteLineAddsADashPointUpToSix() {
        Engine.rnd().setSeed(4);
        Phone phone = new Phone().start().frames(1);
        int dashes = 1, checkpoints = 0;
        while (checkpoints < 6) {
            Aim.land(phone);
            if (GameBoard.lines().get(Player.rank()).direction() == Line.Direction.CHECKPOINT) {
                checkpoints++;
                dashes = Math.min(dashes + 1, 6);
            }
            // Worked values: one dash gives 0, three give 2/6 ≈ 0.333 and six give 5/6.
            assertEquals((dashes - 1) / 6f, Player.dash().tposX(), 1e-6);
            phone.frames(20);
        }
        assertEquals(6, dashes);
        assertEquals(false, Start.isEnd());
    }
}
