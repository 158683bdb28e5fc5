/*
 * Checks the delete of saved dead points from the end menu. Three records load as three deadPoints
 * elements. Confirming the delete rewrites the file with only the 7:0.5 record and removes this
 * game's temporary mark. Back then returns to the end menu.
 */
package ttj.taptojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import e.doengine.Elements.AbstractElement;
import e.doengine.Elements.Element;
import e.doengine.Engine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeleteDeadPointsTest {
    @Test
    public void deleteKeepsOnlyTheHighScoresRecordAndBackKeyReturnsToTheEndMenu() throws Exception {
        Engine.rnd().setSeed(8);
        Phone.file("dead_points.txt", "2:0.3;5:0.4;7:0.5;");
        Phone phone = new Phone().start().frames(1);
        assertEquals(3, AbstractElement.get("deadPoints").length);
        Aim.endGame(phone);
        // This game's temporary mark has target x 0 when the end menu appears.
        assertEquals(0f, Element.getFirst("tempDeadPoint").tposX(), 0);

        phone.tap(0.25f, 0.18f).frames(2);
        // After the tap at (0.25, 0.18), item_ok is not active.
        assertEquals(false, Element.getFirst("item_ok").act());
        // The tap at (0.38, 0.33) confirms the delete.
        phone.tap(0.38f, 0.33f).frames(1);

        assertEquals("7:0.5;", Phone.file("dead_points.txt"));
        assertTrue(Element.getFirst("item_ok").act());
        assertNull(Element.getFirst("tempDeadPoint"));
        // One deadPoints element stays, matching the one record kept.
        assertEquals(1, AbstractElement.get("deadPoints").length);

        phone.back().frames(1);
        assertEquals(1, (int) phone.shown().get("item_newGame"));
        // Back shows New Game again and hides the delete item.
        assertNull(phone.shown().get("item_deleteDeadPoints"));
    }
}
