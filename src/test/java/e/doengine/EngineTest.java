/*
 * Checks Engine's shared random source and its rotation of a point around a centre.
 */
package e.doengine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;

import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class EngineTest {
    @Test
    public void rndKeepsToItsBounds() {
        // Seeding makes the 1000 draws repeatable. Integer bounds are both inclusive, since all of
        // 2..5 appear, while the float upper bound is exclusive. Equal bounds return that value
        // and reversed bounds throw.
        Engine.rnd().setSeed(1);
        Set<Integer> seen = new TreeSet<>();
        for (int i = 0; i < 1000; i++) {
            seen.add(Engine.rnd(2, 5));
            float f = Engine.rnd(-1f, 1f);
            assertTrue(f >= -1f && f < 1f);
        }
        assertEquals(Set.of(2, 3, 4, 5), seen);
        assertEquals(7, Engine.rnd(7, 7));
        assertThrows(IllegalArgumentException.class, () -> Engine.rnd(5, 2));
        assertThrows(IllegalArgumentException.class, () -> Engine.rnd(1f, 0f));
    }

    @Test
    public void rotateTurnsAPointAroundTheCentre() {
        // The centre comes first, then the point. A positive angle turns counter-clockwise: (1, 0)
        // turned 90° about the origin lands on (0, 1), and (2, 1) turned 180° about (1, 1) lands
        // on (0, 1).
        PointF p = Engine.rotate(0f, 0f, 1f, 0f, 90f);
        assertEquals(0f, p.x, 1e-6);
        assertEquals(1f, p.y, 1e-6);
        p = Engine.rotate(new PointF(1f, 1f), new PointF(2f, 1f), 180f);
        assertEquals(0f, p.x, 1e-6);
        assertEquals(1f, p.y, 1e-6);
    }
}
