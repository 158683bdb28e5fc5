/*
 * Checks the rate star: after back opens the pause menu, a tap at (0.74, 0.18) must start a view
 * intent for the game's store page.
 */
package ttj.taptojump;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RateTest {
    @Test
    public void theStarOpensTheStorePage() {
        new Phone().start().frames(1).back().frames(1).tap(0.74f, 0.18f).frames(1);
        // Robolectric records started activities, so the intent is read back here.
        Intent rate = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=ttj.taptojump", rate.getDataString());
    }
}
