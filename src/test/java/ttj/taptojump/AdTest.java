/*
 * Checks that a game whose score reaches Settings.showAd100 prints "ad shown" once when it ends,
 * and that the next game, which scores nothing, prints nothing. endGame captures System.out around
 * the end so the printout can be compared.
 */
package ttj.taptojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import e.doengine.Engine;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdTest {
    // Ends the game and waits a few frames of the end menu; returns what was printed meanwhile.
    static String endGame(Phone phone) {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Aim.endGame(phone);
            phone.frames(5);
        } finally {
            // Restoring in finally puts System.out back even when the end of the game throws.
            System.setOut(out);
        }
        assertTrue(Start.isEnd());
        return printed.toString();
    }

    @Test
    public void aHighScoringGameShowsTheAdOnceAndTheEndMenuGoesOn() {
        // A fixed seed makes the generated lines, and so Aim's gaps, the same on every run.
        Engine.rnd().setSeed(10);
        Phone phone = new Phone().start().frames(1);
        for (int i = 0; i < Settings.showAd100; i++)
            Start.scoreManager().addScore();
        assertEquals("ad shown" + System.lineSeparator(), endGame(phone));

        // The tap at (0.5, 0.54) on the end menu is expected to start a new game, with a score
        // back at zero.
        phone.tap(0.5f, 0.54f).frames(1);
        assertFalse(Start.isEnd());
        // A game under Settings.showAd0 shows none.
        assertEquals("", endGame(phone));
    }
}
