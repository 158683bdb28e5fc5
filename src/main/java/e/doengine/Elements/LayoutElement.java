/*
 * Groups other elements under one rectangle and keeps them in step with it. A child added through
 * addElm has its size and position read as fractions of the layout and converted once to absolute
 * values. After that, moving the layout shifts each child by the same offset, and resizing scales
 * each child's size and its offset from the layout. Rotation, activation, stacking order and
 * removal are passed on to every child. Each override reads the layout's old values before the
 * superclass call replaces them.
 */
package e.doengine.Elements;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class LayoutElement extends AbstractElement {
    /**
     * Children are kept in insertion order, which is also the stacking order that
     * moveOver/moveUnder set up. elm() returns this list live, and adding to it directly skips
     * initRescale.
     */
    private List<AbstractElement> elements = new ArrayList<AbstractElement>();



    // Получение игрового объекта с заданным именем (1 шт.).
    public static LayoutElement getFirst(String name_of_element) {
        // The cast throws ClassCastException if the element found under this name is not a
        // LayoutElement.
        return (LayoutElement) AbstractElement.getFirst(name_of_element);
    }

    // Получение списка объектов (может быть пустым).
    public static LayoutElement[] get(String name_of_element) {
        AbstractElement[] abstract_elements = AbstractElement.get(name_of_element);
        LayoutElement[] layout_elements = new LayoutElement[abstract_elements.length];
        for(int i = 0; i < layout_elements.length; i++){
            // Entries are cast one by one; any entry that is not a LayoutElement throws
            // ClassCastException.
            layout_elements[i] = (LayoutElement) abstract_elements[i];
        }
        return layout_elements;
    }

    // Получение списка объектов, начинающихся определённой строкой.
    public static LayoutElement[] getByPrefix(String prefix) {
        AbstractElement[] abstract_elements = AbstractElement.getByPrefix(prefix);
        LayoutElement[] layout_elements = new LayoutElement[abstract_elements.length];
        for(int i = 0; i < layout_elements.length; i++){
            layout_elements[i] = (LayoutElement) abstract_elements[i];
        }
        return layout_elements;
    }

    // Создание компоновки
    public LayoutElement(String name_of_element) {
        super(name_of_element);
    }

    // Получение списка элементов.
    public List<AbstractElement> elm() {
        return this.elements;
    }
    public Element elm(int index) {
        // Throws ClassCastException when the child is not an Element, such as a nested layout, and
        // IndexOutOfBoundsException for an index outside the list.
        return (Element) this.elements.get(index);
    }

    // удалить компоновку вместе со всеми субэлементами
    @Override()
    public void remove() {
        // Removes itself first, then each child; nested layouts recurse through their own
        // remove().
        super.remove();
        for(int i = 0; i < elements.size(); i++) {
            elements.get(i).remove();
        }
    }



    @Override()
    public LayoutElement pnt(PointF point) {
        super.pnt(point);
        return this;
    }
    @Override()
    public LayoutElement pnt(float point_x, float point_y) {
        super.pnt(point_x, point_y);
        return this;
    }
    @Override()
    public LayoutElement pntX(float point_x) {
        super.pntX(point_x);
        return this;
    }
    @Override()
    public LayoutElement pntY(float point_y) {
        super.pntY(point_y);
        return this;
    }

    @Override()
    public LayoutElement pos(PointF position) {
        // The offset is taken from the old position before super.pos changes it: moving from x 10
        // to 25 adds 15 to every child's x.
        final float diff_x = position.x - posX();
        final float diff_y = position.y - posY();

        for (AbstractElement element:this.elements) {
            element.pos(new PointF(element.posX() + diff_x, element.posY() + diff_y));
        }

        super.pos(position);
        return this;
    }
    @Override()
    public LayoutElement pos(float position_x, float position_y) {
        final float diff_x = position_x - posX();
        final float diff_y = position_y - posY();

        for (AbstractElement element:this.elements) {
            element.pos(new PointF(element.posX() + diff_x, element.posY() + diff_y));
        }

        super.pos(position_x, position_y);
        return this;
    }
    @Override()
    public LayoutElement posX(float position_x) {
        // Same old-position offset as pos(), applied to x only.
        final float diff_x = position_x - posX();

        for (AbstractElement element:this.elements) {
            element.posX(element.posX() + diff_x);
        }

        super.posX(position_x);
        return this;
    }
    @Override()
    public LayoutElement posY(float position_y) {
        final float diff_y = position_y - posY();

        for (AbstractElement element:this.elements) {
            element.posY(element.posY() + diff_y);
        }

        super.posY(position_y);
        return this;
    }

    @Override()
    public LayoutElement siz(PointF size) {
        // Uses the old size and posX() before super.siz replaces them, so the current size must be
        // non-zero. Example: a layout at x 0 resized from width 100 to 200 turns a child at x 30
        // with width 10 into one at x 60 with width 20.
        for (AbstractElement element:this.elements) {
            element.sizX(size.x / sizX() * element.sizX());
            element.posX((element.posX() - this.posX()) / sizX() * size.x + this.posX());
            element.sizY(size.y / sizY() * element.sizY());
            element.posY((element.posY() - this.posY()) / sizY() * size.y + this.posY());
        }

        super.siz(size);
        return this;
    }
    @Override()
    public LayoutElement siz(float size_x, float size_y) {
        for (AbstractElement element:this.elements) {
            element.sizX(size_x / sizX() * element.sizX());
            element.posX((element.posX() - this.posX()) / sizX() * size_x + this.posX());
            element.sizY(size_y / sizY() * element.sizY());
            element.posY((element.posY() - this.posY()) / sizY() * size_y + this.posY());
        }

        super.siz(size_x, size_y);
        return this;
    }
    @Override()
    public LayoutElement sizX(float size_x) {
        // Same width scaling as siz(); the old width is still in place when each child is updated.
        for (AbstractElement element:this.elements) {
            element.sizX(size_x / sizX() * element.sizX());
            element.posX((element.posX() - this.posX()) / sizX() * size_x + this.posX());
        }

        super.sizX(size_x);
        return this;
    }
    @Override()
    public LayoutElement sizY(float size_y) {
        for (AbstractElement element:this.elements) {
            element.sizY(size_y / sizY() * element.sizY());
            element.posY((element.posY() - this.posY()) / sizY() * size_y + this.posY());
        }

        super.sizY(size_y);
        return this;
    }

    @Override()
    public LayoutElement dirty(boolean dirty) {
        super.dirty(dirty);
        return this;
    }

    @Override()
    public LayoutElement rot(float rotation) {
        // Each child gets the same angle, and child positions are not moved around the layout.
        for (AbstractElement element:this.elements) {
            element.rot(rotation);
        }

        super.rot(rotation);
        return this;
    }

    @Override()
    public LayoutElement act(boolean activation) {
        // Activation reaches every child, including the children of nested layouts through their
        // own act().
        super.act(activation);

        for (int i = 0; i < this.elements.size(); i++) {
            elements.get(i).act(activation);
        }

        return this;
    }
    @Override()
    public LayoutElement moveOver(AbstractElement element) {
        super.moveOver(element);

        // The first child goes over the layout and each later child over the one before it, so
        // list order becomes stacking order.
        if (this.elements.size() != 0) {
            this.elements.get(0).moveOver(this);
            for (int i = 1; i < this.elements.size(); i++) {
                this.elements.get(i).moveOver(this.elements.get(i - 1));
            }
            return this;
        }

        return this;
    }
    @Override()
    public LayoutElement moveUnder(AbstractElement element) {
        super.moveUnder(element);

        // After the layout moves, its children are restacked the same way as in moveOver, each
        // above the layout or the previous child.
        if (this.elements.size() != 0) {
            this.elements.get(0).moveOver(this);
            for (int i = 1; i < this.elements.size(); i++) {
                this.elements.get(i).moveOver(this.elements.get(i - 1));
            }
            return this;
        }

        return this;
    }

    public LayoutElement addElm(final AbstractElement element) {
        // The conversion happens only once, at add time, so the layout's position and size should
        // be set before children are added.
        this.initRescale(element);
        this.elements.add(element);
        return this;
    }
    public LayoutElement addElm(final AbstractElement[] elements) {
        // Each array entry is converted and appended in array order.
        for (AbstractElement element:elements) {
            this.initRescale(element);
            this.elements.add(element);
        }
        return this;
    }

    /**
     * Turns fractions into absolute values using the layout's left and bottom edges: edges (10,
     * 20) and size 100x50 turn a child at (0.5, 0.2) with size (0.1, 0.2) into position (60, 30)
     * and size 10x10.
     */
    private void initRescale(final AbstractElement element) {
        element.sizX(element.sizX() * sizX()).sizY(element.sizY() * sizY());
        element.posX(element.posX() * sizX() + posLE()).posY(element.posY() * sizY() + posDE());
    }

}
