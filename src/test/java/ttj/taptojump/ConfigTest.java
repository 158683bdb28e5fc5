/*
 * Checks Config's two settings. The style of jump toggles, and the dead-point count cycles 50 →
 * 100 → −1 → 10 → 50. Each change rewrites config.txt as "style;index", and loadConfig reads that
 * file back.
 */
package ttj.taptojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import e.doengine.Engine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    @Test
    public void theSettingsCycleAndAreSavedAndLoaded() throws Exception {
        // Engine gets the application context before any Config call.
        Engine.con(RuntimeEnvironment.getApplication());
        assertFalse(Config.styleOfJump());
        assertEquals(50, Config.numberOfDeadPoints());

        Config.changeStyleOfJump();
        assertTrue(Config.styleOfJump());
        // "1;1" means style on and index 1, which is the starting value 50.
        assertEquals("1;1", Phone.file("config.txt"));
        Config.changeStyleOfJump();
        assertFalse(Config.styleOfJump());

        int[] counts = {100, -1, 10, 50};
        for (int i = 0; i < counts.length; i++) {
            Config.changeNumberOfDeadPoints();
            assertEquals(counts[i], Config.numberOfDeadPoints());
            // The saved index after each change is (i + 2) mod 4: 2 for 100, 3 for −1, 0 for 10
            // and 1 for 50.
            assertEquals("0;" + (i + 2) % 4, Phone.file("config.txt"));
        }

        // "1;3" means style on and index 3, which is −1.
        Phone.file("config.txt", "1;3");
        Config.loadConfig();
        assertTrue(Config.styleOfJump());
        assertEquals(-1, Config.numberOfDeadPoints());

        // A broken or missing file leaves the values as they are.
        Phone.file("config.txt", "none");
        Config.loadConfig();
        RuntimeEnvironment.getApplication().deleteFile("config.txt");
        Config.loadConfig();
        assertTrue(Config.styleOfJump());
        // Both failed loads leave the values read from "1;3" in place.
        assertEquals(-1, Config.numberOfDeadPoints());
    }
}
