/*
 * Tests how ScoreManager stores and replays deaths in dead_points.txt, a list of line:positions
 * records kept in line order. The last record belongs to the high score, and an x flag may follow
 * it. Each test writes the file through Phone and builds a fresh ScoreManager, which reads the
 * file on construction. It then either walks the lines with nextDeadPoint, or plays a death with
 * addScore, isDeadBorder and writeDeadPoint and reads the file back. The setup writes config.txt
 * so that Config starts at a limit of fifty dead points.
 */
package ttj.taptojump;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import e.doengine.Engine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScoreManagerTest {
    static final String SAVED = "3:0.1;5:0.2;9:0.9;";

    @Before
    public void keepFiftyPoints() throws Exception {
        Engine.con(RuntimeEnvironment.getApplication());
        // Config index 1 is the fifty-point limit: SettingsTest's cycle shows index 2 is 100, 3 is
        // -1 and 0 is 10.
        Phone.file("config.txt", "0;1");
        Config.loadConfig();
    }

    // Loads the data, and reads it as a board of twelve lines does, up to the high score's map.
    static ScoreManager load(String data) throws Exception {
        Phone.file("dead_points.txt", data);
        ScoreManager scores = new ScoreManager();
        for (int line = 1; line <= 12; line++)
            scores.nextDeadPoint(line);
        return scores;
    }

    // Dies on the given line: by a miss one line above the score, at the border on the score's line.
    static String die(String data, int line, boolean atBorder) throws Exception {
        ScoreManager scores = load(data);
        for (int i = atBorder ? line : line - 1; i > 0; i--)
            scores.addScore();
        scores.isDeadBorder(atBorder);
        scores.writeDeadPoint(0.5f);
        return Phone.file("dead_points.txt");
    }

    @Test
    public void writeDeadPointKeepsTheRecordsInMapOrder() throws Exception {
        assertEquals("1:0.5;", die("", 1, false));
        assertEquals("1:0.5;3:0.1;5:0.2;9:0.9;", die(SAVED, 1, false));
        assertEquals("3:0.1;4:0.5;5:0.2;9:0.9;", die(SAVED, 4, false));
        assertEquals("3:0.1;5:0.2,0.5;9:0.9;", die(SAVED, 5, false));
        assertEquals("3:0.1;5:0.2;9:0.9,0.5;", die(SAVED, 9, false));
        assertEquals("3:0.1;5:0.2;9:0.9;11:0.5;", die(SAVED, 11, false));
    }

    @Test
    public void aBorderDeathPastTheHighScoreSetsTheXFlag() throws Exception {
        assertEquals("3:0.1;5:0.2;9:0.9;10:0.5;x", die(SAVED, 10, true));
        ScoreManager scores = load("3:0.1;5:0.2;9:0.9;10:0.5;x");
        assertTrue(scores.isDeadBorderInit());
        assertEquals(10, scores.hiScore());
        // Below the high score the flag stays with the high score's record.
        assertEquals("3:0.1;4:0.5;5:0.2;9:0.9;10:0.5;x", die("3:0.1;5:0.2;9:0.9;10:0.5;x", 4, true));
    }

    @Test
    public void theLastRecordIsTheHighScore() throws Exception {
        // Without the file there are no records, and the high score is 0.
        RuntimeEnvironment.getApplication().deleteFile("dead_points.txt");
        ScoreManager scores = new ScoreManager();
        assertEquals(0, scores.hiScore());
        assertNull(scores.nextDeadPoint(1));

        Phone.file("dead_points.txt", SAVED);
        scores = new ScoreManager();
        // With no x flag the high score is one less than the high score's line: 9 - 1 = 8.
        assertEquals(8, scores.hiScore());
        assertEquals(9, scores.hiLine());
        assertFalse(scores.isDeadBorderInit());
    }

    @Test
    public void nextDeadPointGivesEachRecordOnItsMapThenTheHighScores() throws Exception {
        Phone.file("dead_points.txt", SAVED);
        ScoreManager scores = new ScoreManager();
        float[][] expected = {null, null, {0.1f}, null, {0.2f}, null, null, null, {0.9f}, null};
        for (int line = 1; line <= expected.length; line++) {
            assertArrayEquals("line " + line, expected[line - 1], scores.nextDeadPoint(line), 0);
            assertEquals(line >= 6, scores.usedHiScore());
        }
    }

    @Test
    public void loadingKeepsTheNewestPointsThatConfigAllows() throws Exception {
        // Three changes move the limit from 50 through 100 and -1 to 10.
        Config.changeNumberOfDeadPoints();
        Config.changeNumberOfDeadPoints();
        Config.changeNumberOfDeadPoints();
        assertEquals(10, Config.numberOfDeadPoints());
        Phone.file("dead_points.txt", "1:0.1,0.2;2:0.3,0.4,0.5;3:0.6,0.7,0.8,0.9,0.11,0.12,0.13,0.14;9:0.9;");
        ScoreManager scores = new ScoreManager();
        assertNull(scores.nextDeadPoint(1));
        assertArrayEquals(new float[] {0.4f, 0.5f}, scores.nextDeadPoint(2), 0);

        Config.changeNumberOfDeadPoints();
        Config.changeNumberOfDeadPoints();
        Config.changeNumberOfDeadPoints();
        assertEquals(-1, Config.numberOfDeadPoints());
        scores = new ScoreManager();
        assertArrayEquals(new float[] {0.1f, 0.2f}, scores.nextDeadPoint(1), 0);
    }
}
