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
    @Test
    public void aHighScoringGameShowsTheAdOnceAndTheEndMenuGoesOn() {
        Engine.rnd().setSeed(10);
        Phone phone = new Phone().start().frames(1);
        for (int i = 0; i < Settings.showAd100; i++)
            Start.scoreManager().addScore();

        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            Aim.endGame(phone);
            phone.frames(5);
        } finally {
            System.setOut(out);
        }
        assertEquals("ad shown" + System.lineSeparator(), printed.toString());

        phone.tap(0.5f, 0.54f).frames(1);
        assertFalse(Start.isEnd());

        // A game under Settings.showAd0 shows none.
        System.setOut(new PrintStream(printed = new ByteArrayOutputStream(), true));
        try {
            Aim.endGame(phone);
            phone.frames(5);
        } finally {
            System.setOut(out);
        }
        assertTrue(Start.isEnd());
        assertEquals("", printed.toString());
    }
}
