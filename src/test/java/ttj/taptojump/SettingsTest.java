/*
 * Drives the settings screen from the pause menu through taps: turning jump-on on, cycling the
 * dead-point limit, and going back. Each choice is checked against Config, the selection marker's
 * row and the saved config.txt. It ends in the game, where the chosen jump style makes the release
 * jump, not the press.
 */
package ttj.taptojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import e.doengine.Elements.Element;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    @Test
    public void jumpOnAndDeadPointsAreSavedAndBackReturnsToThePauseMenu() throws Exception {
        Phone phone = new Phone().start().frames(1);
        phone.back().frames(1).tap(0.25f, 0.18f).frames(2);
        assertNull(phone.shown().get("item_resume"));
        Element jumpOn = Element.getFirst("item_jumpOnSelection");
        assertEquals(6 / 7f, jumpOn.tposY(), 1e-6);

        // Tapping the jump-on item moves its marker from row 6/7 to 5/7 and saves the first config
        // field as 1.
        phone.tap(0.38f, 0.62f).frames(1);
        assertTrue(Config.styleOfJump());
        assertEquals(5 / 7f, jumpOn.tposY(), 1e-6);
        assertEquals("1;1", Phone.file("config.txt"));

        Element deadPoints = Element.getFirst("item_numberOfDeadPointsSelection");
        // Each tap steps the limit 50, 100, -1, 10, 50 while the saved index goes 2, 3, 0, 1, so
        // count i pairs with index (i + 2) % 4. Four taps cycle back, so the limit began at 50.
        int[] counts = {100, -1, 10, 50};
        float[] rows = {2 / 7f, 1 / 7f, 4 / 7f, 3 / 7f};
        for (int i = 0; i < counts.length; i++) {
            phone.tap(0.38f, 0.5f).frames(1);
            assertEquals(counts[i], Config.numberOfDeadPoints());
            assertEquals(rows[i], deadPoints.tposY(), 1e-6);
            assertEquals("1;" + (i + 2) % 4, Phone.file("config.txt"));
        }

        phone.tap(0.25f, 0.18f).frames(1);
        assertEquals(1, (int) phone.shown().get("item_resume"));
        assertNull(phone.shown().get("item_jumpOn"));

        // Back in the game, only the finger's release jumps.
        phone.back().frames(1).press(0.5f, 0.5f);
        assertFalse(Player.isJump());
        phone.release(0.5f, 0.5f);
        assertTrue(Player.isJump());
    }
}
