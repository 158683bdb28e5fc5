package e.doengine.Elements;

import android.graphics.PointF;

import e.doengine.Engine;

import java.util.ArrayList;
import java.util.List;

/**
 * A container whose slides are separate registered elements; only the current slide is active at a
 * time.
 */
public class AnimatedElement extends AbstractElement {
    /*
     * Animated element is a string of elements.
     * It can only work if every element from a list has the same position and size
	 */

    // Fields & Methods:
    private List<Element> elements = new ArrayList<Element>();
    /**
     * -1 means no slide has been added yet; after that it is an index into elements.
     */
    private int actual_slide = -1;
    // how to change slide on the next one
    private IRulesChanges ruleOfChanges = null;
    // at what moment do rule?
    private RulesOfRepetition ruleOfRepetition = RulesOfRepetition.LINEAR;

    /**
     * In PERIODIC mode, true while moving forward and false while moving back.
     */
    private boolean isPitchOfPeriod = true;

    public AnimatedElement(String name_of_element) {
        super(name_of_element);
        // Centred anchor, so the slides line up on the container's centre.
        pnt(0.5f, 0.5f);
    }

    // Methods
    /** Function giving the slides */
    public List<Element> elm() {
        return elements;
    }

    public AnimatedElement actSl(int actual_slide) {
        // when we want to change slides, this function was invoked, so
        // the other one was setted to false
        elements.get(this.actual_slide).act(false);
        // Any valid index is accepted; an index out of range throws only after the old slide has
        // already been deactivated.
        elements.get(actual_slide).act(true);
        this.actual_slide = actual_slide;
        return this;
    }

    /** Function giving the actual slide */
    public int actSl() {
        return actual_slide;
    }

    public AnimatedElement setRuleNOTHING() {
        ruleOfChanges = null;
        return this;
    }

    public AnimatedElement setRuleREGULAR(int time) {
        ruleOfChanges = new RuleREGULAR(time);
        return this;
    }

    public AnimatedElement setRuleRANDOM(int startOfInterval, int endOfInterval) {
        ruleOfChanges = new RuleRANDOM(startOfInterval, endOfInterval);
        return this;
    }

    // we can create our own rule
    public AnimatedElement setRule(IRulesChanges rule) {
        ruleOfChanges = rule;
        return this;
    }

    // Setting rules of repetiton
	/*
	 * We can set 2 kinds of repetition:
	 * LINEAR:
	 * 		-> 	->	->  ->
	 * 		|		      |
	 * 		^-----<-----<-^
	 * PERIODIC:
	 * 		-> 	->	->  ->
	 * 		|	^	<-  <-^
	 * 		^-> <-> <-  <-^
	 */
    public AnimatedElement setRepetition(RulesOfRepetition ruleOfRepetition) {
        this.ruleOfRepetition = ruleOfRepetition;
        return this;
    }

    // Checking changes
    public void checkChange() {
        // Only an active element advances, so switching the container off pauses the animation.
        if (act()) {
            if (ruleOfChanges != null && ruleOfChanges.checkChange()) {
                // if it's now time to change, then invoke function that can
                // deal with it
                nextSlide();
            }
        }
    }

    /** This function also remove all slides of this element */
    @Override
    public void remove() {
        // The slides are registered elements of their own and must be removed along with this one.
        super.remove();
        // destroy all slides
        for (int i = 0; i < elements.size(); i++) {
            elements.get(i).remove();
        }
    }

    // Methods bases on getting proper elements
    public static AbstractElement[] get(String name_of_element) {
        return getAnimated(name_of_element);
    }

    public static AbstractElement[] getByPrefix(String prefix) {
        return getAnimatedByPrefix(prefix);
    }

    public static AbstractElement getFirst(String name_of_element) {
        return getFirstAnimated(name_of_element);
    }

    public static AnimatedElement getFirstAnimated(String name_of_element) {
        // Throws ClassCastException if the first element with that name is not an AnimatedElement.
        return ((AnimatedElement) AbstractElement.getFirst(name_of_element));
    }

    public static AnimatedElement[] getAnimated(String name_of_element) {
        AbstractElement[] abstract_elements = AbstractElement.get(name_of_element);
        AnimatedElement[] animated_elements = new AnimatedElement[abstract_elements.length];
        for (int i = 0; i < animated_elements.length; i++) {
            // Every match must be an AnimatedElement, or the cast throws.
            animated_elements[i] = (AnimatedElement) abstract_elements[i];
        }
        return animated_elements;
    }

    public static AnimatedElement[] getAnimatedByPrefix(String prefix) {
        AbstractElement[] abstract_elements = AbstractElement.getByPrefix(prefix);
        AnimatedElement[] animated_elements = new AnimatedElement[abstract_elements.length];
        for (int i = 0; i < animated_elements.length; i++) {
            animated_elements[i] = (AnimatedElement) abstract_elements[i];
        }
        return animated_elements;
    }

    // interface deal with moment of changing the slides
    public interface IRulesChanges {
        boolean checkChange();
    }

    public enum RulesOfRepetition {
        LINEAR,
        PERIODIC
    }

    // CLASSES implementing IRulesChanges

    // changing images after specific amount of time
    private class RuleREGULAR implements IRulesChanges {
        private int timeOfChange;
        private long timeOfLastChange;

        /**
         * @param timeOfChange (in miliseconds)
         */
        public RuleREGULAR(int timeOfChange) {
            this.timeOfChange = timeOfChange;
            // Zero makes the first check fire at once.
            this.timeOfLastChange = 0;
        }

        @Override
        public boolean checkChange() {
            // check current time and get relative difference
            long time = System.currentTimeMillis();

            // If change time time is now then return true, else false
            if (time - timeOfLastChange >= timeOfChange) {
                timeOfLastChange = time;
                return true;
            }
            return false;
        }
    }

    // changing images in specific random interval point
    private class RuleRANDOM implements IRulesChanges {
        // Fields & Methods
        private int startOfInterval;
        private int endOfInterval;
        private int timeOfChange; // randomly chosed from previous interval
        private long timeOfLastChange;

        /**
         * @param startOfInterval (in miliseconds)
         * @param endOfInterval   (in miliseconds)
         */
        public RuleRANDOM(int startOfInterval, int endOfInterval) {
            // just check if in right order
            if (startOfInterval > endOfInterval) {
                // Swapped so that the lower bound always comes first.
                this.startOfInterval = endOfInterval;
                this.endOfInterval = startOfInterval;
            } else {
                this.startOfInterval = startOfInterval;
                this.endOfInterval = endOfInterval;
            }
            // randomly chose
            timeOfChange = Engine.rnd(this.startOfInterval, this.endOfInterval);
            timeOfLastChange = 0;
        }

        @Override
        public boolean checkChange() {
            // check current time and get relative difference
            long time = System.currentTimeMillis();

            // If change time time is now then return true, else false
            if (time - timeOfLastChange >= timeOfChange) {
                // A new random delay is picked after each change, so the gaps vary.
                timeOfLastChange = time;
                // randomly chose
                timeOfChange = Engine.rnd(startOfInterval, endOfInterval);
                return true;
            }
            return false;
        }
    }

    // adding slide
    public AnimatedElement addSlide(Element slide) {
        elements.add(slide);
        // Slides are placed at the container's anchor position, not their own.
        slide.pos(pos());

        if (actual_slide == -1) {
            slide.act(true);
            // The first slide added becomes the current slide, moving the index from -1 to 0.
            this.actual_slide++;
        } else {
            // because only the actual slide is displayed
            slide.act(false);
        }

        return this;
    }

    // adding slides
    public AnimatedElement addSlide(Element... slides) {
        for (Element slide : slides) {
            elements.add(slide);
            slide.pos(pos());
            // Every new slide starts hidden; only the first one is shown, and only if there was no
            // slide before.
            slide.act(false);
        }
        if (actual_slide == -1 && !elements.isEmpty()) {
            elements.get(0).act(true);
            this.actual_slide++;
        }

        return this;
    }

    // next slide
    public AnimatedElement nextSlide() {
        // we can assume that the actual slide is in range
        // and at what is now it has assigned true, so:
        elements.get(actual_slide).act(false);

        // here we implement different rules of repetition: LINEAR, PERIODIC
        if (ruleOfRepetition == RulesOfRepetition.LINEAR) {
            // LINEAR wraps from the last slide back to 0.
            if (actual_slide == elements.size() - 1)
                this.actual_slide = 0;
            else
                this.actual_slide++;
        } else if (ruleOfRepetition == RulesOfRepetition.PERIODIC) {
            // PERIODIC bounces: e.g. with 3 slides the order is 0,1,2,1,0,1...
            if (isPitchOfPeriod && actual_slide < elements.size() - 1)
                this.actual_slide++;
            else if (!isPitchOfPeriod && actual_slide > 0)
                this.actual_slide--;

            // The direction flips on reaching either end, so the next call goes the other way.
            if (actual_slide == elements.size() - 1)
                isPitchOfPeriod = false;
            else if (actual_slide == 0)
                isPitchOfPeriod = true;
            // else it is not pitch of period, so do nothing
        }
        elements.get(actual_slide).act(true);
        return this;
    }

    @Override
    public AnimatedElement pnt(PointF point) {
        super.pnt(point);

        // set all points at the position
        for (Element element : elements) {
            // Every slide is moved again because a change of anchor moves the reported pos().
            element.pos(pos());
        }
        return this;
    }

    @Override
    public AnimatedElement pnt(float point_x, float point_y) {
        super.pnt(point_x, point_y);

        // set all points at the position
        for (Element element : elements) {
            element.pos(pos());
        }
        return this;
    }

    @Override
    public AnimatedElement pntX(float point_x) {
        super.pntX(point_x);

        // set all points at the position
        for (Element element : elements) {
            element.pos(pos());
        }
        return this;
    }

    @Override
    public AnimatedElement pntY(float point_y) {
        super.pntY(point_y);

        // set all points at the position
        for (Element element : elements) {
            element.pos(pos());
        }
        return this;
    }

    @Override
    public AnimatedElement pos(PointF position) {
        super.pos(position);

        // set all points at the position
        for (Element element : elements) {
            element.pos(pos());
        }
        return this;
    }

    @Override
    public AnimatedElement pos(float position_x, float position_y) {
        super.pos(position_x, position_y);

        // set all points at the position
        for (Element element : elements) {
            element.pos(pos());
        }
        return this;
    }

    @Override
    public AnimatedElement posX(float position_x) {
        super.posX(position_x);

        // set all points at the position
        for (Element element : elements) {
            element.pos(pos());
        }
        return this;
    }

    @Override
    public AnimatedElement posY(float position_y) {
        super.posY(position_y);

        // set all points at the position
        for (Element element : elements) {
            element.pos(pos());
        }
        return this;
    }

    @Override
    public AnimatedElement siz(PointF size) {
        // set all sizes
        for (Element element : elements) {
            // Each slide is scaled by the same ratio as the container. This must run before
            // super.siz() changes sizX(), and a size of 0 divides by zero.
            element.siz(size.x / sizX() * element.sizX(), size.y / sizY() * element.sizY());
        }
        super.siz(size);
        return this;
    }

    @Override
    public AnimatedElement siz(float size_x, float size_y) {
        // set all sizes
        for (Element element : elements) {
            element.siz(size_x / sizX() * element.sizX(), size_y / sizY() * element.sizY());
        }
        super.siz(size_x, size_y);
        return this;
    }

    @Override
    public AnimatedElement sizX(float size_x) {
        // set all sizes
        for (AbstractElement element : elements) {
            // Uses the old sizX(), so super.sizX() must come after the loop.
            element.sizX(size_x / sizX() * element.sizX());
        }
        super.sizX(size_x);
        return this;
    }

    @Override
    public AnimatedElement sizY(float size_y) {
        // set all sizes
        for (AbstractElement element : elements) {
            element.sizY(size_y / sizY() * element.sizY());
        }
        super.sizY(size_y);
        return this;
    }

    @Override
    public AnimatedElement dirty(boolean dirty) {
        super.dirty(dirty);
        return this;
    }

    @Override
    public AnimatedElement act(boolean activation) {
        super.act(activation);

        // activate the actual slide
        if (actual_slide != -1) {
            // Only the current slide follows the activation; the others stay hidden.
            elements.get(actual_slide).act(activation);
        }

        return this;
    }

    @Override
    public AbstractElement rot(float rotation) {
        super.rot(rotation);
        /* rotate each slide */
        for (Element element : elements) {
            element.rot(rotation);
        }
        return this;
    }

    @Override
    public AnimatedElement moveOver(AbstractElement element) {
        super.moveOver(element);

        // if there are no slides, then do nothing
        if (elements.size() != 0) {
            // Slides are placed just above the container and then stacked in order, so their layer
            // order matches their list order.
            elements.get(0).moveOver(this);
            for (int i = 1; i < elements.size(); i++) {
                // the animation will be exactly like previous, the only difference
                // is layer
                // (about animation understood as sequence of working slides)
                elements.get(i).moveOver(elements.get(i - 1));
            }
            return this;
        }
        return this;
    }

    @Override
    public AnimatedElement moveUnder(AbstractElement element) {
        super.moveUnder(element);

        // if there are no slides, then do nothing
        if (elements.size() != 0) {
            // After the container moves under the target, the slides are still placed over the
            // container.
            elements.get(0).moveOver(this);
            for (int i = 1; i < elements.size(); i++) {
                // the animation will be exactly like previous, the only difference
                // is layer
                // (about animation understood as sequence of working slides)
                elements.get(i).moveOver(elements.get(i - 1));
            }
            return this;
        }
        return this;
    }
}
