package ttj.taptojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import e.doengine.Engine;
import ttj.taptojump.Line.Direction;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GenOfLinesTest {
    @Test
    public void checkpointsComeAfterGrowingGapsAndStaticLinesKeepApart() {
        Engine.rnd().setSeed(11);
        new Phone().start();
        List<Line> lines = GameBoard.lines();
        while (lines.size() < 60)
            lines.add(new Line(lines.get(lines.size() - 1)));

        List<Integer> checkpoints = new ArrayList<>();
        int statics = 0;
        for (int i = 1; i < lines.size(); i++) {
            Direction now = lines.get(i).direction(), before = lines.get(i - 1).direction();
            if (now == Direction.CHECKPOINT)
                checkpoints.add(i);
            if (now == Direction.STATIC) {
                statics++;
                // Math.min(2, i) keeps the look-back inside the list when i is 1.
                for (int back = 1; back <= Math.min(2, i); back++) {
                    assertNotEquals(Direction.STATIC, lines.get(i - back).direction());
                    assertNotEquals(Direction.CHECKPOINT, lines.get(i - back).direction());
                }
            }
            if ((now == Direction.LEFT || now == Direction.RIGHT) && (before == Direction.LEFT || before == Direction.RIGHT))
                assertNotEquals("line " + i, before, now);
        }
        // The gaps between checkpoints grow by one each time: 11, 12, 13.
        assertEquals(List.of(10, 21, 33, 46), checkpoints);
        assertTrue(statics > 0);
    }
}
