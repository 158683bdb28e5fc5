/*
 * Describes a textured rectangle for drawing. It turns the position, size and rotation held by
 * AbstractElement into a four-corner vertex buffer, and its texture-region settings into a
 * matching texture-coordinate buffer. Both are direct native-order buffers built once in the
 * constructor. They are refilled only when the superclass dirty flag or the local dirtyTexture
 * flag is set, so setters just mark state and verBuf()/texBuf() do the work lazily. A fixed
 * six-index buffer draws the quad as two triangles, and other elements can be registered with a
 * Collision handler that colide() runs through a distance pre-check.
 */
package e.doengine.Elements;

import android.graphics.PointF;

import e.doengine.Addons.Collision;
import e.doengine.Addons.Sets.Set2;
import e.doengine.Engine;
import e.doengine.Textures;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public class Element extends AbstractElement {
    /**
     * texture_id is the id passed in; texture_index is whatever Textures.loadTexture returned for
     * it, and tid() sets both together.
     */
    private int texture_id, texture_index;
    /**
     * texture_point is the anchor inside the texture region in fractions of its size;
     * texture_position stores the region's lower-left corner, not the anchor; texture_size may be
     * negative.
     */
    private PointF
            texture_point = new PointF(0, 0),
            texture_position = new PointF(0, 0),
            texture_size = new PointF(1, 1);
    /**
     * Starts true so the first texBuf() call fills the texture buffer.
     */
    private boolean dirtyTexture = true;
    private textureStyle texture_style = textureStyle.rectangular;
    private boolean reshape = false;
    /**
     * Scratch arrays of four x,y pairs in the order lower-left, lower-right, upper-right,
     * upper-left, copied into the buffers on each refresh.
     */
    private final float[] vertices = new float[8];
    private float[] texture = new float[8];
    private ShortBuffer indexBuffer;
    private FloatBuffer vertexBuffer, textureBuffer;
    /**
     * Each entry pairs an element to test with the handler to call; entries are not de-duplicated.
     */
    private ArrayList<Set2<Element, Collision>> collisions = new ArrayList<Set2<Element, Collision>>();



    // Получение игрового объекта с заданным именем (1 шт.).
    public static Element getFirst(String name_of_element) {
        // The cast throws ClassCastException if the element found under this name is another
        // AbstractElement subclass, such as a LayoutElement.
        return (Element) AbstractElement.getFirst(name_of_element);
    }

    // Получение списка объектов (может быть пустым).
    public static Element[] get(String name_of_element) {
        AbstractElement[] abstract_elements = AbstractElement.get(name_of_element);
        Element[] elements = new Element[abstract_elements.length];
        // Entries are cast one by one because an AbstractElement[] cannot be cast to Element[] as
        // a whole; any non-Element entry throws ClassCastException.
        for(int i = 0; i < elements.length; i++){
            elements[i] = (Element) abstract_elements[i];
        }
        return elements;
    }

    // Получение списка объектов, начинающихся определённой строкой.
    public static Element[] getByPrefix(String prefix) {
        AbstractElement[] abstract_elements = AbstractElement.getByPrefix(prefix);
        Element[] elements = new Element[abstract_elements.length];
        // Same per-entry cast as get(), with the same ClassCastException for non-Element matches.
        for(int i = 0; i < elements.length; i++){
            elements[i] = (Element) abstract_elements[i];
        }
        return elements;
    }

    // Создание пустого элемента.
    public Element(String name_of_element, int texture_id) {
        super(name_of_element);

        // The texture is loaded first; the buffers below depend only on fixed array lengths: 8
        // floats of 4 bytes each and 6 shorts of 2 bytes each.
        tid(texture_id);
        ByteBuffer byteBuf = ByteBuffer.allocateDirect(vertices.length * 4);
        // allocateDirect with native byte order keeps the data outside the Java heap in the byte
        // layout the platform's drawing code reads.
        byteBuf.order(ByteOrder.nativeOrder());
        vertexBuffer = byteBuf.asFloatBuffer();
        byteBuf = ByteBuffer.allocateDirect(texture.length * 4);
        byteBuf.order(ByteOrder.nativeOrder());
        textureBuffer = byteBuf.asFloatBuffer();
        // indices
        final short[] indices = new short[]{
                0, 1, 2,
                0, 2, 3
        };
        // The indices split the quad into triangles (0,1,2) and (0,2,3), which share the
        // lower-left to upper-right diagonal; position(0) rewinds after put so readers start at
        // the first index.
        byteBuf = ByteBuffer.allocateDirect(indices.length * 2);
        byteBuf.order(ByteOrder.nativeOrder());
        indexBuffer = byteBuf.asShortBuffer();
        indexBuffer.put(indices);
        indexBuffer.position(0);
    }

    // Создание элемента с указанными позицией и размером.
    public Element(String name_of_element, int texture_id, PointF position, PointF size) {
        this(name_of_element, texture_id);
        this.siz(size).pos(position);
    }

    // Создание элемента с указаньными позицией и размером в точке, и размером и параметрами текстур.
    public Element(String name_of_element, int texture_id, PointF position, PointF size, PointF texture_position, PointF texture_size) {
        this(name_of_element, texture_id, position, size);
        // Texture size goes in before texture position because tpos subtracts anchor times size,
        // so the stored corner has to be computed with the final size.
        this.
                tsiz(texture_size).tpos(texture_position);
    }

    // Создание элемента с указаньными позицией и размером в точке, и размером.
    public Element(String name_of_element, int texture_id, float position_X, float position_Y, float size_X, float size_Y) {
        this(name_of_element, texture_id, new PointF(position_X, position_Y), new PointF(size_X, size_Y));
    }

    // Создание элемента с указаньными позицией и размером в точке, и размером и параметрами текстур.
    public Element(String name_of_element, int texture_id, float position_X, float position_Y, float size_X, float size_Y,
                   float texture_position_X, float texture_position_Y, float texture_size_X, float texture_size_Y) {
        this(name_of_element, texture_id, new PointF(position_X, position_Y), new PointF(size_X, size_Y), new PointF(texture_position_X, texture_position_Y), new PointF(texture_size_X, texture_size_Y));
    }

    // Задать/получить точку текстуры (в долях размера текстуры).
    public Element tpnt(PointF texture_point) {
        // The given PointF is kept, not copied, so the float setters below write into the caller's
        // object. Changing the anchor neither moves the stored corner nor marks the texture dirty;
        // it only changes what tpos() reports and where later tpos/tsiz calls place the region.
        this.texture_point = texture_point; return this; }
    public Element tpnt(float texture_point_x, float texture_point_y) { this.texture_point.x = texture_point_x; this.texture_point.y = texture_point_y; return this; }
    public Element tpntX(float texture_point_x) { this.texture_point.x = texture_point_x; return this;  }
    public Element tpntY(float texture_point_y) { this.texture_point.y = texture_point_y; return this; }
    public PointF tpnt() { return texture_point; }
    public float tpntX() { return this.texture_point.x; }
    public float tpntY() { return this.texture_point.y; }

    // Задать/получить положение текстуры (относительно размеров текстуры).
    public Element tpos(PointF texture_position) {
        // Converts the anchor position into the stored lower-left corner: with anchor (0.5,0.5),
        // size (0.5,0.5) and tpos(0.5,0.5), the corner becomes (0.25,0.25).
        this.texture_position.x = texture_position.x - this.tpntX() * this.tsizX();
        this.texture_position.y = texture_position.y - this.tpntY() * this.tsizY();
        this.dirtTex(true);
        return this;
    }
    public Element tpos(float texture_position_x, float texture_position_y) {
        this.texture_position.x = texture_position_x  - this.tpntX() * this.tsizX();
        this.texture_position.y = texture_position_y - this.tpntY() * this.tsizY();
        this.dirtTex(true);
        return this;
    }
    public Element tposX(float texture_position_x) {
        this.texture_position.x = texture_position_x  - this.tpntX() * this.tsizX();
        this.dirtTex(true);
        return this;
    }
    public Element tposY(float texture_position_y) {
        this.texture_position.y = texture_position_y - this.tpntY() * this.tsizY();
        this.dirtTex(true);
        return this;
    }
    /**
     * Rebuilds the anchor position from the corner as a new point, so changing the result does not
     * affect the element; tposLD() by contrast returns the stored object itself.
     */
    public PointF tpos() { return new PointF(this.texture_position.x + this.tpntX() * this.tsizX(), this.texture_position.y + this.tpntY() * this.tsizY()); }
    public float tposX() { return this.texture_position.x + this.tpntX() * this.tsizX(); }
    public float tposY() { return this.texture_position.y + this.tpntY() * this.tsizY(); }

    // Задать размер текстуры (относительно размера всей текстуры).
    public Element tsiz(PointF texture_size) {
        // Shifts the corner by anchor times size change so the anchor stays put: with anchor 0.5,
        // corner 0 and size changing from 1 to 0.5, the corner becomes 0.25 and the anchor stays
        // at 0.5. The PointF is then kept by reference.
        this.texture_position.x += this.tpntX() * (this.tsizX() - texture_size.x);
        this.texture_position.y += this.tpntY() * (this.tsizY() - texture_size.y);
        this.texture_size = texture_size;
        this.dirtTex(true);
        return this;
    }
    public Element tsiz(float texture_size_x, float texture_size_y) {
        this.texture_position.x += this.tpntX() * (this.tsizX() - texture_size_x);
        this.texture_position.y += this.tpntY() * (this.tsizY() - texture_size_y);
        this.texture_size.x = texture_size_x;
        this.texture_size.y = texture_size_y;
        this.dirtTex(true);
        return this;
    }
    public Element tsizX(float texture_size_x) {
        this.texture_position.x += this.tpntX() * (this.tsizX() - texture_size_x);
        this.texture_size.x = texture_size_x;
        this.dirtTex(true);
        return this;
    }
    public Element tsizY(float texture_size_y) {
        this.texture_position.y += this.tpntY() * (this.tsizY() - texture_size_y);
        this.texture_size.y = texture_size_y;
        this.dirtTex(true);
        return this;
    }
    public PointF tsiz() { return texture_size; }
    public float tsizX() { return texture_size.x; }
    public float tsizY() { return texture_size.y; }

    // управление отрисовкой буфера текстур
    public Element dirtTex(boolean dirty) {
        // Only texBuf() reads and clears this flag; passing false hides pending texture changes
        // until the next texture setter.
        dirtyTexture = dirty;
        return this;
    }
    public boolean dirtTex() {
        return dirtyTexture;
    }

    /**
     * Corner and edge getters all derive from the stored lower-left corner plus size; with a
     * negative size the "left" or "down" values are the larger ones.
     */
    public PointF tposLD() { return this.texture_position; }
    public float tposLDx() { return this.texture_position.x; }
    public float tposLDy() { return this.texture_position.y; }
    public PointF tposLU() { return new PointF(this.texture_position.x, this.texture_position.y + this.tsizY()); }
    public float tposLUx() { return this.texture_position.x; }
    public float tposLUy() { return this.texture_position.y + this.tsizY(); }
    public PointF tposRU() { return new PointF(this.texture_position.x + this.tsizX(), this.texture_position.y + this.tsizY()); }
    public float tposRUx() { return this.texture_position.x + this.tsizX(); }
    public float tposRUy() { return (this.texture_position.y + this.tsizY()); }
    public PointF tposRD() { return new PointF(this.texture_position.x + this.tsizX(), this.texture_position.y); }
    public float tposRDx() { return this.texture_position.x + this.tsizX(); }
    public float tposRDy() { return this.texture_position.y; }
    public PointF tposC() { return new PointF(this.texture_position.x + this.tsizX() / 2, this.texture_position.y + this.tsizY() / 2); }
    public float tposLE() { return this.tposLDx(); }
    public float tposUE() { return this.tposLUy(); }
    public float tposRE() { return this.tposRDx(); }
    public float tposDE() { return this.tposLDy(); }

    // управление идентификатором и индексом загруженной текстуры
    public Element tid(int texture_id) { this.texture_id = texture_id; return tin(texture_id); }
    public int     tid() { return this.texture_id; }
    public Element tin(int texture_id) { this.texture_index = Textures.loadTexture(texture_id); return this; }
    public int     tin() { return this.texture_index; }

    // управление стилем текстуры (прямоугольный или круглый)
    public enum textureStyle { rectangular, round }
    /**
     * The style is read only by the collision and axis code below; it does not affect either
     * buffer.
     */
    public Element tst(textureStyle texture_style) {
        this.texture_style = texture_style;
        return this;
    }
    public textureStyle tst() {
        return this.texture_style;
    }

    // применять ли Engine.YDispTrans к координатам Y вершин
    public Element res(boolean reshape) {
        // When on, each vertex Y is passed together with the centre Y through Engine.YDispTrans.
        // The setter does not call dirty(), so the vertex buffer keeps its old values until
        // something else sets the flag.
        this.reshape = reshape;
        return this;
    }
    public boolean res() {
        return this.reshape;
    }

    // получить буфер вершин с учётом всех данных логики
    public FloatBuffer verBuf() {
        // Recomputes only when the superclass dirty flag is set, then clears it; callers get the
        // same buffer object every time, positioned at 0.
        if (dirty()) transformPosition(vertexBuffer);
        dirty(false);
        return vertexBuffer;
    }

    private FloatBuffer transformPosition(FloatBuffer buffer) {
        // Each corner goes to Engine.rotate together with the centre posC() and rot(), in the
        // order LD, RD, RU, LU that the index buffer expects.
        PointF temp = Engine.rotate(posC(), posLD(), rot());
        vertices[0] = temp.x;
        vertices[1] = this.res() ? Engine.YDispTrans(temp.y, posCy()) : temp.y;
        temp = Engine.rotate(posC(), posRD(), rot());
        vertices[2] = temp.x;
        vertices[3] = this.res() ? Engine.YDispTrans(temp.y, posCy()) : temp.y;
        temp = Engine.rotate(posC(), posRU(), rot());
        vertices[4] = temp.x;
        vertices[5] = this.res() ? Engine.YDispTrans(temp.y, posCy()) : temp.y;
        temp = Engine.rotate(posC(), posLU(), rot());
        vertices[6] = temp.x;
        vertices[7] = this.res() ? Engine.YDispTrans(temp.y, posCy()) : temp.y;
        // clear() resets position and limit so all eight floats fit; position(0) then leaves the
        // buffer ready for reading from the start.
        buffer.clear();
        buffer.put(vertices);
        buffer.position(0);
        return buffer;
    }

    // получить буфер текстур в соответствии с логикой
    public FloatBuffer texBuf() {
        // Same lazy pattern as verBuf(), driven by dirtyTexture, which every texture position and
        // size setter sets.
        if (dirtTex()) transformTexture(textureBuffer);
        dirtTex(false);
        return textureBuffer;
    }

    private FloatBuffer transformTexture(FloatBuffer buffer) {
        // A negative width puts RD to the left of LD, so the branches swap them: corner x 1 with
        // width -1 gives u 0 at the left vertices and 1 at the right, the same as corner 0 with
        // width 1.
        if (this.tsizX() < 0) {
            texture[0] = this.tposRDx();
            texture[2] = this.tposLDx();
            texture[4] = this.tposLDx();
            texture[6] = this.tposRDx();
        }
        else {
            texture[0] = this.tposLDx();
            texture[2] = this.tposRDx();
            texture[4] = this.tposRDx();
            texture[6] = this.tposLDx();
        }
        // V is stored as 1 minus y, with the same swap: corner y 1 with height -1 and corner y 0
        // with height 1 both give 1 at the bottom vertices and 0 at the top.
        if (this.tsizY() < 0) {
            texture[1] = 1 - this.tposLUy();
            texture[3] = 1 - this.tposLUy();
            texture[5] = 1 - this.tposLDy();
            texture[7] = 1 - this.tposLDy();
        }
        else {
            texture[1] = 1 - this.tposLDy();
            texture[3] = 1 - this.tposLDy();
            texture[5] = 1 - this.tposLUy();
            texture[7] = 1 - this.tposLUy();
        }
        buffer.clear();
        buffer.put(texture);
        buffer.position(0);
        return buffer;
    }

    // возвращает ShortBuffer, используемый для отрисовки объектов
    public ShortBuffer indBuf() {
        // The same index buffer object is returned on every call; its contents are not changed
        // after the constructor.
        return indexBuffer;
    }

    // количество индексов в ShortBuffer
    public int indCou() {
        // Matches the six entries written to the index buffer in the constructor.
        return 6;
    }

    // Добавление объекта для проверки коллизий
    public Element addCol(Element toCheck, Collision collision) {
        // Adding the same pair twice makes colide() call its handler twice.
        this.collisions.add(new Set2<Element, Collision>(toCheck, collision));
        return this;
    }

    // Проверка коллизий
    public Element colide() {
        // Pairs are checked in the order they were added; the handler receives this element first
        // and the registered element second.
        for (Set2<Element, Collision> col:collisions) {
            if (checkCollision(col.item1)) {
                col.item2.colide(this, col.item1);
            }
        }
        return this;
    }

    // Проверка коллизии двух объектов (пока всегда возвращает false)
    private boolean checkCollision(Element elm) {
        if (needToCheck(elm)) {
            if (this.tst() == textureStyle.rectangular) {
                if (elm.tst() == textureStyle.rectangular) {

                }
            }
        }
        return false;
    }

    // Нужно ли проверять
    private boolean needToCheck(Element elm) {
        // Bounds both elements by their diagonals: two 3x4 elements give 5 + 5 = 10, so only pairs
        // whose lower-left corners are at most 10 apart pass.
        final float maxes = this.maxSize() + elm.maxSize();
        return this.distance(elm) <= maxes;
    }

    // Радиус
    public float maxSize() {
        // Full diagonal of the size rectangle, for example 5 for a 3x4 element.
        return (float)Math.sqrt(this.sizY() * this.sizY() + this.sizX() * this.sizX());
    }

    // Расстояние
    public float distance(Element elm) {
        // Measured between lower-left corners, not centres.
        final float distX = Math.abs(this.posLDx() - elm.posLDx());
        final float distY = Math.abs(this.posLDy() - elm.posLDy());
        return (float)Math.sqrt(distY * distY + distX * distX);
    }

    public PointF takes(PointF axis) {
        return new PointF(0, 0);
    }

    public PointF[] axises(PointF[] side) {
        PointF[] temp = new PointF[0];
        if (this.tst() == textureStyle.round) {
        }
        return temp;
    }

    public PointF[] axises() {
        PointF[] temp = new PointF[0];
        // For a rectangle, returns the unit X and Y axes, each passed through Engine.rotate with
        // rot(); any other style gets an empty array.
        if (this.tst() == textureStyle.rectangular) {
            temp = new PointF[] {
                Engine.rotate(0, 0, 1, 0, this.rot()),
                Engine.rotate(0, 0, 0, 1, this.rot())
            };
        }
        return temp;
    }


    // переопределения методов суперкласса, возвращающие Element для цепочек вызовов:

    @Override()
    public Element pnt(PointF point) {
        super.pnt(point);
        return this;
    }
    @Override()
    public Element pnt(float point_x, float point_y) {
        super.pnt(point_x, point_y);
        return this;
    }
    @Override()
    public Element pntX(float point_x) {
        super.pntX(point_x);
        return this;
    }
    @Override()
    public Element pntY(float point_y) {
        super.pntY(point_y);
        return this;
    }

    @Override()
    public Element pos(PointF position) {
        super.pos(position);
        return this;
    }
    @Override()
    public Element pos(float position_x, float position_y) {
        super.pos(position_x, position_y);
        return this;
    }
    @Override()
    public Element posX(float position_x) {
        super.posX(position_x);
        return this;
    }
    @Override()
    public Element posY(float position_y) {
        super.posY(position_y);
        return this;
    }

    @Override()
    public Element siz(PointF size) {
        super.siz(size);
        return this;
    }
    @Override()
    public Element siz(float size_x, float size_y) {
        super.siz(size_x, size_y);
        return this;
    }
    @Override()
    public Element sizX(float size_x) {
        super.sizX(size_x);
        return this;
    }
    @Override()
    public Element sizY(float size_y) {
        super.sizY(size_y);
        return this;
    }

    @Override()
    public Element dirty(boolean dirty) {
        // Sets the superclass flag that verBuf() checks before rebuilding the vertices.
        super.dirty(dirty);
        return this;
    }

    @Override()
    public Element rot(float rotation) {
        super.rot(rotation);
        return this;
    }

    @Override()
    public Element act(boolean activation) {
        super.act(activation);
        return this;
    }
    @Override()
    public Element moveOver(AbstractElement element) {
        super.moveOver(element);
        return this;
    }
    @Override()
    public Element moveUnder(AbstractElement element) {
        super.moveUnder(element);
        return this;
    }

}
