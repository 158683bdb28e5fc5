package e.doengine.Elements;

import android.graphics.PointF;

import e.doengine.Engine;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The most general element type.
 *
 * This class serves to ability to put an element on the screen.
 */
public abstract class AbstractElement {

    // Fields & Methods

    // Class field for storing every element and his name
    private static ElementManager elementManager = new ElementManager();
    // Variables
    private PointF point = new PointF(0, 0);
    /*
     * We store on every element position and sizes of his left-down point.
     * We also store point, relative to which the position point acts in the drawing.
     */
    private PointF position = new PointF(0, 0);
    /**
     * Size starts at 1 by 1, so pnt() times siz() equals pnt() until a size is set.
     */
    private PointF size = new PointF(1, 1);
    // If there is something change in the elements, we set the value true.
    private boolean dirty = true;
    // Opt to active elements in order to display them.
    private boolean activation = true;
    /**
     * Kept in the range (-360, 360) by rot(), since Java's % keeps the sign of the dividend.
     */
    private float rotation = 0;

    /** Constructor of every element */
    public AbstractElement(String name_of_element) {
        // Every element registers itself on construction, so it is listed and drawn in creation
        // order until it is removed or moved to another layer.
        elementManager.add(name_of_element, this);
    }

    // Methods:
    /** Declaration of point of which position is defined */
    public AbstractElement pnt(PointF point) {
        // This stores the caller's PointF itself, so later changes to that object move the anchor
        // without marking the element dirty.
        this.point = point;
        return this;
    }

    public AbstractElement pnt(float point_x, float point_y) {
        // Changing the anchor keeps the left-down corner where it is, so posX()/posY() report a
        // different value afterwards.
        point.x = point_x;
        point.y = point_y;
        return this;
    }

    public AbstractElement pntX(float point_x) {
        point.x = point_x;
        return this;
    }

    public AbstractElement pntY(float point_y) {
        point.y = point_y;
        return this;
    }

    /** Function giving point of which position is defined */
    public PointF pnt() {
        return point;
    }

    public float pntX() {
        return point.x;
    }

    public float pntY() {
        return point.y;
    }

    /** Declaration of position of the point of the element */
    public AbstractElement pos(PointF position) {
        // The stored position is the left-down corner; the anchor offset is point times size. E.g.
        // point 0.5, size 10, pos 20 gives a corner at 15.
        this.position.x = position.x - pntX() * sizX();
        this.position.y = position.y - pntY() * sizY();
        dirty(true);
        return this;
    }

    public AbstractElement pos(float position_x, float position_y) {
        // The same corner conversion as pos(PointF); the anchor and size must be set before this
        // call to land where expected.
        position.x = position_x - pntX() * sizX();
        position.y = position_y - pntY() * sizY();
        dirty(true);
        return this;
    }

    public AbstractElement posX(float position_x) {
        position.x = position_x - pntX() * sizX();
        dirty(true);
        return this;
    }

    public AbstractElement posY(float position_y) {
        position.y = position_y - pntY() * sizY();
        dirty(true);
        return this;
    }

    /** Function giving position of the point of the element */
    public PointF pos() {
        // Returns a new PointF, so changing the result does not move the element.
        return new PointF(position.x + pntX() * sizX(), position.y + pntY() * sizY());
    }

    public float posX() {
        return position.x + pntX() * sizX();
    }

    public float posY() {
        return position.y + pntY() * sizY();
    }

    /** Declaration of size of the element */
    public AbstractElement siz(PointF size) {
        // This keeps the anchor fixed on the screen while resizing. E.g. point 0.5, size 10 to 20
        // moves the corner by 0.5*(10-20) = -5.
        position.x += pntX() * (sizX() - size.x);
        position.y += pntY() * (sizY() - size.y);
        // The caller's PointF is stored itself, so later changes to it resize the element without
        // moving the corner or setting dirty.
        this.size = size;
        dirty(true);
        return this;
    }

    public AbstractElement siz(float size_x, float size_y) {
        // The corner shift uses the old size, so it must run before the size fields are
        // overwritten.
        position.x += pntX() * (sizX() - size_x);
        position.y += pntY() * (sizY() - size_y);
        size.x = size_x;
        size.y = size_y;
        dirty(true);
        return this;
    }

    public AbstractElement sizX(float size_x) {
        // Same anchor-preserving shift as siz(), for one axis only.
        position.x += pntX() * (sizX() - size_x);
        size.x = size_x;
        dirty(true);
        return this;
    }

    public AbstractElement sizY(float size_y) {
        position.y += pntY() * (sizY() - size_y);
        size.y = size_y;
        dirty(true);
        return this;
    }

    /** Function giving the size of element */
    public PointF siz() {
        // Returns the stored object itself, so changing it resizes the element without setting
        // dirty.
        return size;
    }

    public float sizX() {
        return size.x;
    }

    public float sizY() {
        return size.y;
    }

    /** Declaration of "was-changed" value */
    public AbstractElement dirty(boolean dirty) {
        this.dirty = dirty;
        return this;
    }

    /** Function giving the infomation if element was changed */
    public boolean dirty() {
        return dirty;
    }

    /** Function giving position of the point, which is the left-down point of the element */
    public PointF posLD() {
        // Returns the stored object itself, so changing it moves the element without setting
        // dirty.
        return position;
    }

    public float posLDx() {
        return position.x;
    }

    public float posLDy() {
        return position.y;
    }

    /** Function giving position of the point, which is the left-up point of the element */
    public PointF posLU() {
        return new PointF(position.x, position.y + sizY());
    }

    /** Function giving position of the point, which is the right-up point of the element */
    public PointF posRU() {
        return new PointF(position.x + sizX(), position.y + sizY());
    }

    /** Function giving position of the point, which is the right-down point of the element */
    public PointF posRD() {
        return new PointF(position.x + sizX(), position.y);
    }

    /** Function giving position of the point, which is the center point of the element */
    public PointF posC() {
        // The centre ignores the anchor; it is always the middle of the box.
        return new PointF(position.x + sizX() / 2, position.y + sizY() / 2);
    }

    public float posCx() {
        return position.x + sizX() / 2;
    }

    public float posCy() {
        return position.y + sizY() / 2;
    }

    /** Function giving the x-of 'left' position of the element */
    public float posLE() {
        return position.x;
    }

    /** Function giving the y-of 'up' position of the element */
    public float posUE() {
        // The y axis grows upward here: the "up" edge is the bottom edge plus height.
        return position.y + sizY();
    }

    /** Function giving the x-of 'right' position of the element */
    public float posRE() {
        return position.x + sizX();
    }

    /** Function giving the y-of 'down' position of the element */
    public float posDE() {
        return position.y;
    }

    /** Methods giving the names and the elements */
    public static List<String> names() {
        return elementManager.names();
    }

    public static List<AbstractElement> elements() {
        return elementManager.elements();
    }

    /** Method used to remove the element */
    public void remove() {
        // Only the first registration of this element is removed.
        elementManager.remove(this);
    }

    public static void removeAll() {
        // This replaces both lists with new ones, so lists taken earlier from names() or
        // elements() keep their old contents.
        elementManager.removeAll();
    }

    /** Methods giving active or inactive elements */
    public static List<AbstractElement> activeElements() {
        return elementManager.activeElements();
    }

    public static List<AbstractElement> inactiveElements() {
        return elementManager.inactiveElements();
    }

    // Methods bases on getting proper elements
    public static List<AnimatedElement> animatedElements() {
        return elementManager.animatedElements();
    }

    public static List<Element> texturedElements() {
        return elementManager.texturedElements();
    }

    public static List<LayoutElement> layoutElements() {
        return elementManager.layoutElements();
    }

    public static List<MultiElement> multiElements() {
        return elementManager.multiElements();
    }

    /** Method that gives an element. If there are more than one
     * element with the same name, then only the first one will be given
     * Return: getted element or null */
    public static AbstractElement getFirst(String name_of_element) {
        // A linear search; a later element with the same name is never returned here.
        return elementManager.getFirst(name_of_element);
    }

    /** Method that gives elements
     * Return: all getted elements or an empty array */
    public static AbstractElement[] get(String name_of_element) {
        return elementManager.get(name_of_element);
    }

    /** Method that gives elements which have proper prefix
     * Return: all getted elements or an empty array */
    public static AbstractElement[] getByPrefix(String prefix) {
        return elementManager.getByPrefix(prefix);
    }

    /** Opt to active element */
    public AbstractElement act(boolean activation) {
        this.activation = activation;
        return this;
    }

    /** Opt to ask about activity of element */
    public boolean act() {
        return activation;
    }

    /** Method to move this element over the element (layer) - change layer */
    public AbstractElement moveOver(AbstractElement element) {
        // The argument order is swapped: the manager takes the reference element first, then the
        // element to move.
        elementManager.moveOver(element, this);
        return this;
    }

    /** Method to move this element under the element (layer) - change layer */
    public AbstractElement moveUnder(AbstractElement element) {
        elementManager.moveUnder(element, this);
        return this;
    }

    /** Method to rotate element */
    public AbstractElement rot(float rotation) {
        // E.g. 370 becomes 10 and -370 becomes -10; negative angles stay negative.
        this.rotation = rotation % 360;
        dirty(true);
        return this;
    }

    /** Function giving the rotation of element */
    public float rot() {
        return rotation;
    }

    /** Alternative constructor with direct setting size and position values */
    public AbstractElement(String name_of_element, float position_x, float position_y, float size_x, float size_y) {
        this(name_of_element);
        // Size is set before position, so posX()/posY() take the final size into account.
        sizX(size_x).sizY(size_y);
        posX(position_x).posY(position_y);
    }

    public AbstractElement(String name_of_element, float point_x, float point_y, float position_x, float position_y, float size_x, float size_y) {
        this(name_of_element);

        // The order matters: size, then anchor, then position, so the position goes through the
        // final anchor and size.
        sizX(size_x).sizY(size_y);
        pntX(point_x).pntY(point_y);
        posX(position_x).posY(position_y);
    }

    /** Checking touch */
    public boolean touches(PointF touch) {
        // The edges are inclusive, and rotation is not taken into account; only the unrotated box
        // is tested.
        return touch.x >= posLE() && touch.x <= posRE() && touch.y >= posDE() && touch.y <= posUE();
    }

    /**
     * This class stores every element together with its name.
     */
    private static class ElementManager {
        // Fields
        /*
         * Important!
         * ArrayLists plays very important role. They must have the same index
         * to the proper name or element. If they will be differents then context
         * will lose proper element! Remember to each element of names there is
         * proper elements element and in the same place.
         */
        // ArrayList to save names.
        private List<String> names = Collections.synchronizedList(new ArrayList<String>());
        // ArrayList to save elements.
        private List<AbstractElement> elements = Collections.synchronizedList(new ArrayList<AbstractElement>());

        /**
         * Both lists must stay index-aligned: names.get(i) is the name of elements.get(i).
         */
        public ElementManager() {}

        // Methods:
        /** Returns all contained names */
        public List<String> names() {
            // Returns the live synchronized list; callers that iterate it must hold its lock.
            return names;
        }

        public List<AbstractElement> elements() {
            return elements;
        }

        /** Stores the element in the manager */
        public void add(String name_of_element, AbstractElement element) {
            // Both adds hold the names lock that get and getByPrefix take, so no reader sees lists
            // of different lengths.
            synchronized (names) {
                names.add(name_of_element);
                elements.add(element);
            }
        }

        /** Removes the element from the manager */
        public void remove(AbstractElement element) {
            // indexOf uses equals, which for elements is identity unless a subclass overrides it.
            int index = elements.indexOf(element);
            if (index != -1) {
                names.remove(index);
                elements.remove(index);
            }
        }

        /** Sets names and elements lists to empty arrays */
        public void removeAll() {
            // New lists are created instead of clearing, so lists handed out earlier keep the old
            // entries.
            names = Collections.synchronizedList(new ArrayList<String>());
            elements = Collections.synchronizedList(new ArrayList<AbstractElement>());
        }

        public List<AbstractElement> activeElements() {
            List<AbstractElement> found_elements = new ArrayList<AbstractElement>();
            // Iterating a synchronized list needs its own lock; the result is a snapshot copy.
            synchronized (elements) {
                for (AbstractElement element : elements) {
                    if (element.act()) {
                        found_elements.add(element);
                    }
                }
            }
            return found_elements;
        }

        public List<AbstractElement> inactiveElements() {
            List<AbstractElement> found_elements = new ArrayList<AbstractElement>();
            synchronized (elements) {
                for (AbstractElement element : elements) {
                    if (!element.act()) {
                        found_elements.add(element);
                    }
                }
            }
            return found_elements;
        }

        public List<AnimatedElement> animatedElements() {
            List<AnimatedElement> found_elements = new ArrayList<AnimatedElement>();
            synchronized (elements) {
                for (AbstractElement element : elements) {
                    if (element instanceof AnimatedElement) {
                        found_elements.add((AnimatedElement) element);
                    }
                }
            }
            return found_elements;
        }

        public List<Element> texturedElements() {
            List<Element> found_elements = new ArrayList<Element>();
            synchronized (elements) {
                for (AbstractElement element : elements) {
                    if (element instanceof Element) {
                        found_elements.add((Element) element);
                    }
                }
            }
            return found_elements;
        }

        public List<LayoutElement> layoutElements() {
            List<LayoutElement> found_elements = new ArrayList<LayoutElement>();
            synchronized (elements) {
                for (AbstractElement element : elements) {
                    if (element instanceof LayoutElement) {
                        found_elements.add((LayoutElement) element);
                    }
                }
            }
            return found_elements;
        }

        public List<MultiElement> multiElements() {
            List<MultiElement> found_elements = new ArrayList<MultiElement>();
            synchronized (elements) {
                for (AbstractElement element : elements) {
                    if (element instanceof MultiElement) {
                        found_elements.add((MultiElement) element);
                    }
                }
            }
            return found_elements;
        }

        /** Method that gives an element. If there are more than one
         * element with the same name, then only the first one will be given
         * Return: getted element or null */
        public AbstractElement getFirst(String name_of_element) {
            // A null name matches an element registered with a null name.
            int index = names.indexOf(name_of_element);
            return index == -1
                    ? null
                    : elements.get(index);
        }

        /** Method that gives elements
         * Return: all getted elements or an empty array */
        public AbstractElement[] get(String name_of_element) {
            List<AbstractElement> found_elements = new ArrayList<AbstractElement>();
            synchronized (names) {
                for (int i = 0; i < names.size(); i++) {
                    // A null name matches only entries registered with null; equals is never
                    // called on null.
                    if (name_of_element == null ? names.get(i) == null : name_of_element.equals(names.get(i))) {
                        found_elements.add(elements.get(i));
                    }
                }
            }
            // Always returns an array, which is empty when nothing matches.
            return Engine.listToArray(found_elements, new AbstractElement[found_elements.size()]);
        }

        /** Method that gives elements which have proper prefix
         * Return: all getted elements or an empty array */
        public AbstractElement[] getByPrefix(String prefix) {
            List<AbstractElement> found_elements = new ArrayList<AbstractElement>();
            synchronized (names) {
                for (int i = 0; i < names.size(); i++) {
                    // Matches only names of the form prefix + '-' + something, e.g. prefix "btn"
                    // matches "btn-ok" but not "btn" or "btnok".
                    if (names.get(i) != null && names.get(i).length() > prefix.length() && names.get(i).startsWith(prefix) && names.get(i).charAt(prefix.length()) == '-') {
                        found_elements.add(elements.get(i));
                    }
                }
            }
            return Engine.listToArray(found_elements, new AbstractElement[found_elements.size()]);
        }

        /** Put me over the element (layer) - change layer */
        public void moveOver(AbstractElement element, AbstractElement me) {
            if (elements.contains(element) && elements.contains(me) && element != me) {
                // The name is removed by the old index before the element, keeping both lists
                // aligned.
                String name = names.remove(elements.indexOf(me));
                elements.remove(me);

                // The target's index is looked up again after the removal, since removing me may
                // have shifted it.
                names.add(elements.indexOf(element) + 1, name);
                elements.add(elements.indexOf(element) + 1, me);
            }
        }

        /** Put me under the element (layer) - change layer */
        public void moveUnder(AbstractElement element, AbstractElement me) {
            if (elements.contains(element) && elements.contains(me) && element != me) {
                String name = names.remove(elements.indexOf(me));
                elements.remove(me);

                // Inserting at the target's index puts me just before it, which means a lower
                // layer.
                names.add(elements.indexOf(element), name);
                elements.add(elements.indexOf(element), me);
            }
        }
    }
}
