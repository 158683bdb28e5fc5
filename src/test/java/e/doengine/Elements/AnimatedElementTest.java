/*
 * Checks how AnimatedElement steps through its slides: the first slide is active from the start,
 * each nextSlide activates exactly one slide and clears the rest, and the repetition rule decides
 * what follows the last slide.
 */
package e.doengine.Elements;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class AnimatedElementTest {
    AnimatedElement animation;
    Element[] slides = new Element[4];

    @Before
    public void fourSlides() {
        AbstractElement.removeAll();
        for (int i = 0; i < slides.length; i++)
            slides[i] = new Element("slide", 0);
        animation = new AnimatedElement("animation").addSlide(slides);
    }

    // The slide shown after each step; only that one is active.
    int[] steps(int count) {
        int[] shown = new int[count];
        for (int i = 0; i < count; i++) {
            animation.nextSlide();
            shown[i] = animation.actSl();
            // After every step, the test checks that exactly the slide reported by actSl is
            // active.
            for (int s = 0; s < slides.length; s++)
                assertEquals(s == shown[i], slides[s].act());
        }
        return shown;
    }

    @Test
    public void linearStartsOverAfterTheLastSlide() {
        assertTrue(slides[0].act());
        assertEquals(0, animation.actSl());
        // With no setRepetition call, the index wraps: 1, 2, 3 and then 0 again.
        assertEquals("[1, 2, 3, 0, 1]", java.util.Arrays.toString(steps(5)));
    }

    @Test
    public void periodicGoesBackAndForth() {
        animation.setRepetition(AnimatedElement.RulesOfRepetition.PERIODIC);
        // PERIODIC turns at each end without showing an end slide twice, so 3 is followed by 2 and
        // 0 is followed by 1.
        assertEquals("[1, 2, 3, 2, 1, 0, 1, 2]", java.util.Arrays.toString(steps(8)));
    }
}
