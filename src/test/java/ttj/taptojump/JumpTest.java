package ttj.taptojump;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JumpTest {
    @Test
    public void aPressLiftsThePlayerOneLineAndALandingScores() {
        Phone phone = new Phone().start().frames(1);
        Tile tile = Aim.await(phone);

        phone.press(0.5f, 0.5f).frames(Aim.LANDING - 1);
        assertEquals(1, Player.rank());
        assertEquals(GameBoard.lines().get(1).getDownEdge(), Player.player().posY(), 1e-4);
        assertEquals(0, Start.scoreManager().score());

        // The eleventh frame is the landing check.
        phone.frames(1);
        assertEquals(1, Start.scoreManager().score());
        assertEquals(R.drawable.tiles_dark, tile.tid());
        assertEquals(false, Start.isEnd());
    }
}
