package ttj.taptojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import e.doengine.Elements.Element;
import e.doengine.Engine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MissTest {
    @Test
    public void aMissSpendsTheDashPointAndJumpsAgain() throws Exception {
        Engine.rnd().setSeed(5);
        Phone phone = new Phone().start().frames(1);
        Aim.gap(Aim.LANDING);
        phone.tap(0.5f, 0.5f).frames(Aim.LANDING);

        assertFalse(Start.isEnd());
        assertFalse(Player.dash().act());
        // Takes whichever of the two "dash" elements is not Player.dash().
        Element left = Element.get("dash")[0] == Player.dash() ? Element.get("dash")[1] : Element.get("dash")[0];
        Line line = GameBoard.lines().get(1);
        float above = left.posY() - line.getDownEdge();

        Aim.gap(Aim.AFTER_DASH);
        phone.frames(Aim.AFTER_DASH - 10);
        assertEquals(2, Player.rank());
        assertEquals(above, left.posY() - line.getDownEdge(), 1e-5);

        // With no dash point left, the next miss ends the game; its point is saved at once.
        phone.frames(10);
        assertTrue(Start.isEnd());
        // The record is "2:x;" without the ";x" that a death at the border adds.
        assertEquals("2:" + Player.player().posX() + ";", Phone.file("dead_points.txt"));
    }
}
