/*
 * Opens the menu with back and records the logo's active slide each time it changes, until ten
 * changes are seen. Exactly one logo_ element is shown on every frame. The slides run 1 to 7 and
 * back down, so the eight frames go back and forth.
 */
package ttj.taptojump;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import e.doengine.Elements.AbstractElement;
import e.doengine.Elements.AnimatedElement;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoTest {
    @Test
    public void theMenusLogoStepsBackAndForthThroughItsEightFrames() {
        Phone phone = new Phone().start().frames(1).back();
        AnimatedElement logo = (AnimatedElement) AbstractElement.getFirst("logo");
        assertEquals(8, logo.elm().size());

        List<Integer> steps = new ArrayList<>();
        for (int frame = 0; steps.size() < 10; frame++) {
            // The 300-frame limit ends the test if the logo stops changing.
            assertTrue(frame < 300);
            if (frame == 30)
                phone.tap(0.25f, 0.18f);
            phone.frames(1);
            int shown = 0;
            for (String name : phone.shown().keySet())
                if (name.startsWith("logo_"))
                    shown += phone.shown().get(name);
            assertEquals(1, shown);
            // Only changes are recorded, so a slide held for several frames counts once.
            if (steps.isEmpty() || steps.get(steps.size() - 1) != logo.actSl())
                steps.add(logo.actSl());
        }
        assertEquals(List.of(1, 2, 3, 4, 5, 6, 7, 6, 5, 4), steps);
        assertEquals(1, (int) phone.shown().get("item_jumpOn"));
    }
}
