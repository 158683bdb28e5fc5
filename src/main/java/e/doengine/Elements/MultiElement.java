/*
 * Draws several sub-images from one texture as extra quads inside a single element. addImg
 * registers texture rectangles, and placeImg pairs an image index with a placement rectangle given
 * in fractions of the element's size. verBuf, texBuf, indBuf and indCou then supply the geometry.
 * Each of the three buffers reserves its first quad for the base element's own data, which the
 * overriding getters copy in from the superclass before rewinding to position 0, so placed images
 * start at vertex 4. Buffers are rebuilt lazily: the dirty flag is inherited and cleared by the
 * vertex rebuild, while dirtyImages and dirtyIndices belong to this class.
 */
package e.doengine.Elements;

import android.graphics.PointF;
import android.graphics.RectF;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public class MultiElement  extends Element {
    /**
     * Casts whatever AbstractElement.getFirst returns, so the first element under this name must
     * be a MultiElement (or null), otherwise the cast throws ClassCastException.
     */
    public static MultiElement getFirst(String name_of_element) {
        return (MultiElement) AbstractElement.getFirst(name_of_element);
    }
    public static MultiElement[] get(String name_of_element) {
        // Converts entry by entry because an array cast would need the runtime array type to be
        // MultiElement[]; any entry of another subclass throws ClassCastException, and an empty
        // lookup gives an empty array.
        AbstractElement[] abstract_elements = AbstractElement.get(name_of_element);
        MultiElement[] multi_elements = new MultiElement[abstract_elements.length];
        for(int i = 0; i < multi_elements.length; i++) {
            multi_elements[i] = (MultiElement) abstract_elements[i];
        }
        return multi_elements;
    }
    public static MultiElement[] getByPrefix(String prefix) {
        // Same per-entry conversion as get, over the elements that AbstractElement.getByPrefix
        // returns.
        AbstractElement[] abstract_elements = AbstractElement.getByPrefix(prefix);
        MultiElement[] multi_elements = new MultiElement[abstract_elements.length];
        for(int i = 0; i < multi_elements.length; i++) {
            multi_elements[i] = (MultiElement) abstract_elements[i];
        }
        return multi_elements;
    }

    public MultiElement(String name_of_element, int texture_id) {
        super(name_of_element, texture_id);
    }
    /**
     * This and the overrides below only narrow the return type, so chained calls keep the
     * MultiElement type.
     */
    @Override
    public MultiElement act(boolean activation) {
        super.act(activation);
        return this;
    }
    @Override
    public MultiElement moveOver(AbstractElement element) {
        super.moveOver(element);
        return this;
    }
    @Override
    public MultiElement moveUnder(AbstractElement element) {
        super.moveUnder(element);
        return this;
    }
    /**
     * Direct buffers returned to callers; each is replaced with a newly allocated one, not
     * refilled, whenever its flag asks for a rebuild.
     */
    private FloatBuffer vertexBuffer;
    private FloatBuffer textureBuffer;
    private ShortBuffer indexBuffer;

    /**
     * Scratch array reused by imgVerBuf and imgTexBuf; each rebuild allocates a new one of 8
     * floats per placement, so after a call it holds whichever ran last.
     */
    private float[] uvs = new float[0];
    /**
     * Texture rectangles from addImg; placements refer to them by their position in this list.
     */
    private final ArrayList<RectF>    images = new ArrayList<>();
    /**
     * Grows in step with imagePlaces in placeImg, so entry i of each describes the i-th placed
     * quad; an index here must be valid in images by the time texBuf runs, or ArrayList.get throws
     * IndexOutOfBoundsException.
     */
    private final ArrayList<Integer>  imagesIndexes = new ArrayList<>();
    private final ArrayList<RectF>    imagePlaces = new ArrayList<>();
    private boolean dirtyImages = true;
    private boolean dirtyIndices = true;

    // F U N C T I O N S //
    public MultiElement addImg(RectF image) {
        // A new image changes no geometry, only texture coordinates, so only dirtyImages is
        // raised.
        images.add(image);
        dirtyImages = true;
        return this;
    }
    public MultiElement addImg(PointF position, PointF size) {
        // Builds top = y + height and bottom = y, so a positive size gives top > bottom; position
        // (0.25, 0.5) with size (0.25, 0.25) gives left 0.25, right 0.5, bottom 0.5, top 0.75.
        return addImg(new RectF(position.x, position.y+size.y, position.x+size.x, position.y));
    }
    public MultiElement placeImg(int index, RectF placing) {
        // A new placement adds a quad, so vertex positions, texture coordinates and the index list
        // all need rebuilding.
        dirty(true);
        dirtyIndices = dirtyImages = true;
        imagesIndexes.add(index);
        imagePlaces.add(placing);
        return this;
    }
    private ShortBuffer imgIndBuf() {
        if(dirtyIndices) {
            // One quad for the base element (i = 0) plus one per placement, six indices each as
            // triangles (0,1,2) and (0,2,3) offset by four vertices per quad; two placements give
            // 18 indices, the last quad reading 8,9,10,8,10,11.
            short[] indices = new short[imagePlaces.size() * 6 + 6];
            for (int i = 0, last = 0; i < imagePlaces.size() + 1; i++, last = last + 4) {
                indices[i * 6 + 0] = (short) (last + 0);
                indices[i * 6 + 1] = (short) (last + 1);
                indices[i * 6 + 2] = (short) (last + 2);
                indices[i * 6 + 3] = (short) (last + 0);
                indices[i * 6 + 4] = (short) (last + 2);
                indices[i * 6 + 5] = (short) (last + 3);
            }

            // Capacity is the index array plus six more shorts, at two bytes each, in native byte
            // order.
            ByteBuffer bb = ByteBuffer.allocateDirect(indices.length * 2 + 3 * 2 * 2); // рамка
            bb.order(ByteOrder.nativeOrder());
            indexBuffer = bb.asShortBuffer();
            indexBuffer.put(indices);
            ((Buffer) indexBuffer).position(0);
            dirtyIndices = false;
        }
        return indexBuffer;}
    private FloatBuffer imgVerBuf() {
        // Runs only while the inherited dirty flag is set, which placeImg raises through
        // dirty(true).
        if (dirty()) {
            // Placement fractions become coordinates as x = fraction * sizX() + posX() - pntX();
            // left 0.5 with sizX 100, posX 10 and pntX 20 gives 50 + 10 - 20 = 40. Vertices run
            // left-bottom, right-bottom, right-top, left-top, matching imgIndBuf's triangle order.
            uvs = new float[imagePlaces.size() * 4 * 2]; // количество вершин
            for (int i = 0; i < imagePlaces.size(); i++) {
                uvs[i * 8 + 0] = imagePlaces.get(i).left * sizX()   + posX() - pntX();
                uvs[i * 8 + 1] = imagePlaces.get(i).bottom * sizY() + posY() - pntY();
                uvs[i * 8 + 2] = imagePlaces.get(i).right * sizX()  + posX() - pntX();
                uvs[i * 8 + 3] = imagePlaces.get(i).bottom * sizY() + posY() - pntY();
                uvs[i * 8 + 4] = imagePlaces.get(i).right * sizX()  + posX() - pntX();
                uvs[i * 8 + 5] = imagePlaces.get(i).top * sizY()    + posY() - pntY();
                uvs[i * 8 + 6] = imagePlaces.get(i).left * sizX()   + posX() - pntX();
                uvs[i * 8 + 7] = imagePlaces.get(i).top * sizY()    + posY() - pntY();
            }

            // Eight extra floats (32 bytes) hold the base element's quad; writing the images from
            // position 8 leaves that slot free for verBuf to fill.
            ByteBuffer bb = ByteBuffer.allocateDirect(uvs.length * 4 + 4 * 2 * 4); // рамка
            bb.order(ByteOrder.nativeOrder());
            vertexBuffer = bb.asFloatBuffer();
            ((Buffer) vertexBuffer).position(8);
            vertexBuffer.put(uvs);
            ((Buffer) vertexBuffer).position(0);

            // Clearing the shared flag here means imgTexBuf no longer sees a position change if it
            // runs after this; dirtyImages, also set by placeImg, then forces texture rebuilds.
            dirty(false);
        }
        return vertexBuffer;}
    private FloatBuffer imgTexBuf() {
        // Rebuilds on image or placement changes, and also when the inherited dirty flag is still
        // set because texBuf ran before verBuf.
        if(dirtyImages || dirty()) {
            uvs = new float[imagePlaces.size() * 4 * 2]; // количество вершин
            for (int i = 0; i < imagePlaces.size(); i++) {
                // Vertices 0 and 6 always get the smaller u and vertices 2 and 4 the larger,
                // whichever way the rectangle was stored; equal left and right take the else
                // branch.
                if (images.get(imagesIndexes.get(i)).right - images.get(imagesIndexes.get(i)).left > 0) {
                    uvs[i * 8 + 0] = images.get(imagesIndexes.get(i)).left;
                    uvs[i * 8 + 2] = images.get(imagesIndexes.get(i)).right;
                    uvs[i * 8 + 4] = images.get(imagesIndexes.get(i)).right;
                    uvs[i * 8 + 6] = images.get(imagesIndexes.get(i)).left;
                } else {
                    uvs[i * 8 + 0] = images.get(imagesIndexes.get(i)).right;
                    uvs[i * 8 + 2] = images.get(imagesIndexes.get(i)).left;
                    uvs[i * 8 + 4] = images.get(imagesIndexes.get(i)).left;
                    uvs[i * 8 + 6] = images.get(imagesIndexes.get(i)).right;
                }
                // v is flipped as 1 - value, with the bottom-edge vertices 1 and 3 taking 1 minus
                // the smaller of top and bottom; for top 0.75 and bottom 0.5, the bottom edge gets
                // 0.5 and the top edge 0.25.
                if (images.get(imagesIndexes.get(i)).top - images.get(imagesIndexes.get(i)).bottom > 0) {
                    uvs[i * 8 + 1] = 1 - images.get(imagesIndexes.get(i)).bottom;
                    uvs[i * 8 + 3] = 1 - images.get(imagesIndexes.get(i)).bottom;
                    uvs[i * 8 + 5] = 1 - images.get(imagesIndexes.get(i)).top;
                    uvs[i * 8 + 7] = 1 - images.get(imagesIndexes.get(i)).top;
                } else {
                    uvs[i * 8 + 1] = 1 - images.get(imagesIndexes.get(i)).top;
                    uvs[i * 8 + 3] = 1 - images.get(imagesIndexes.get(i)).top;
                    uvs[i * 8 + 5] = 1 - images.get(imagesIndexes.get(i)).bottom;
                    uvs[i * 8 + 7] = 1 - images.get(imagesIndexes.get(i)).bottom;
                }
            }

            // Same layout as the vertex buffer: eight leading floats for the base element's
            // texture quad, then images from position 8.
            ByteBuffer bb = ByteBuffer.allocateDirect(uvs.length * 4 + 4 * 2 * 4); // рамка
            bb.order(ByteOrder.nativeOrder());
            textureBuffer = bb.asFloatBuffer();
            ((Buffer) textureBuffer).position(8);
            textureBuffer.put(uvs);
            ((Buffer) textureBuffer).position(0);

            // Only dirtyImages is cleared here; the inherited dirty flag is left for imgVerBuf to
            // clear.
            dirtyImages = false;
        }
        return textureBuffer;}

    // O V E R R I D I N G S //
    @Override
    public MultiElement pnt(PointF point) {
        super.pnt(point);
        return this;
    }
    @Override
    public MultiElement pnt(float point_x, float point_y) {
        super.pnt(point_x, point_y);
        return this;
    }
    @Override
    public MultiElement pntX(float point_x) {
        super.pntX(point_x);
        return this;
    }
    @Override
    public MultiElement pntY(float point_y) {
        super.pntY(point_y);
        return this;
    }
    @Override
    public MultiElement pos(PointF position) {
        super.pos(position);
        return this;
    }
    @Override
    public MultiElement pos(float position_X, float position_Y) {
        super.pos(position_X, position_Y);
        return this;
    }
    @Override
    public MultiElement posX(float position_X) {
        super.posX(position_X);
        return this;
    }
    @Override
    public MultiElement posY(float position_Y) {
        super.posY(position_Y);
        return this;
    }
    @Override
    public MultiElement siz(PointF size) {
        super.siz(size);
        return this;
    }
    @Override
    public MultiElement siz(float size_X, float size_Y) {
        super.siz(size_X, size_Y);
        return this;
    }
    @Override
    public MultiElement sizX(float size_x) {
        super.sizX(size_x);
        return this;
    }
    @Override
    public MultiElement sizY(float size_y) {
        super.sizY(size_y);
        return this;
    }
    @Override
    public MultiElement tpnt(PointF texture_point) {
        super.tpnt(texture_point);
        return this;
    }
    @Override
    public MultiElement tpnt(float texture_point_x, float texture_point_y) {
        super.tpnt(texture_point_x, texture_point_y);
        return this;
    }
    @Override
    public MultiElement tpntX(float texture_point_x) {
        super.tpntX(texture_point_x);
        return this;
    }
    @Override
    public MultiElement tpntY(float texture_point_y) {
        super.tpntY(texture_point_y);
        return this;
    }
    @Override
    public MultiElement tpos(PointF texture_position) {
        super.tpos(texture_position);
        return this;
    }
    @Override
    public MultiElement tpos(float position_X, float position_Y) {
        super.tpos(position_X, position_Y);
        return this;
    }
    @Override
    public MultiElement tposX(float texture_position_x) {
        super.tposX(texture_position_x);
        return this;
    }
    @Override
    public MultiElement tposY(float texture_position_y) {
        super.tposY(texture_position_y);
        return this;
    }
    @Override
    public MultiElement tsiz(PointF texture_size) {
        super.tsiz(texture_size);
        return this;
    }
    @Override
    public MultiElement tsiz(float size_X, float size_Y) {
        super.tsiz(size_X, size_Y);
        return this;
    }
    @Override
    public MultiElement tsizX(float texture_size_x) {
        super.tsizX(texture_size_x);
        return this;
    }
    @Override
    public MultiElement tsizY(float texture_size_y) {
        super.tsizY(texture_size_y);
        return this;
    }
    @Override
    public MultiElement dirty(boolean dirty) {
        super.dirty(dirty);
        return this;
    }
    @Override
    public MultiElement dirtTex(boolean dirty) {
        super.dirtTex(dirty);
        return this;
    }
    @Override
    public MultiElement rot(float rotation) {
        super.rot(rotation);
        return this;
    }
    @Override
    public MultiElement  tid(int texture_id) {
        super.tid(texture_id);
        return this;
    }
    @Override
    public MultiElement  tin(int texture_id) {
        super.tin(texture_id);
        return this;
    }
    @Override
    public MultiElement  tst(textureStyle texture_style) {
        super.tst(texture_style);
        return this;
    }
    @Override
    public MultiElement  res(boolean reshaping){
        super.res(reshaping);
        return this;
    }

    @Override
    public FloatBuffer verBuf() {
        // Takes the cached or rebuilt buffer at position 0, writes the superclass's vertex data
        // into its reserved first slots with a relative put, then rewinds. The reserved slot fits
        // eight floats, one quad, and it is rewritten on every call.
        return  (FloatBuffer) ((Buffer) imgVerBuf().put(super.verBuf())).position(0);
    }
    @Override
    public FloatBuffer texBuf() {
        // Same pattern for texture coordinates: the superclass's quad goes into the first eight
        // floats, ahead of the placed images.
        return (FloatBuffer) ((Buffer) imgTexBuf().put(super.texBuf())).position(0);
    }
    @Override
    public ShortBuffer indBuf() {
        return imgIndBuf();
    }
    @Override
    public int indCou() {
        // Matches imgIndBuf's array length: six indices for the base quad plus six per placement.
        return imagePlaces.size() * 6 + 6;}
}
