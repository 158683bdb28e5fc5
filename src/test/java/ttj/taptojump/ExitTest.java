/*
 * Checks three ways the process ends: the exit item of the menu opened by back, the exit item of
 * the end menu, and back on the end menu. Back from the menu during a game does not end it.
 */
package ttj.taptojump;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import e.doengine.Engine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ExitTest {
    @Test
    public void exitInEitherMenuOrBackOnTheEndMenuEndsTheProcess() {
        Engine.rnd().setSeed(9);
        Phone phone = new Phone().start().frames(1);
        // Back opens the menu; its item at (0.5, 0.29) exits.
        phone.back().frames(1).tap(0.5f, 0.29f).frames(1);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        ShadowProcess.clearKilledProcesses();
        phone.back().frames(1);
        // ShadowProcess only records the kill, so the test goes on, and a back from the menu must
        // not record a new one.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        Aim.endGame(phone);
        // The end menu's exit item is at (0.5, 0.34).
        phone.tap(0.5f, 0.34f).frames(1);
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));

        ShadowProcess.clearKilledProcesses();
        phone.back();
        // On the end menu, back alone ends the process, with no frame drawn.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
