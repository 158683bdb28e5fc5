/*
 * Draws a list of placed sub-images from one texture as quads after the element's own quad, using
 * the same buffer layout as MultiElement: the base element's data fills the first quad of each
 * buffer and placements follow from vertex 4. Placements are positioned from posX() and posY()
 * alone, without subtracting pntX() or pntY(). Vertex rebuilds track a private dirtyPositions flag
 * that the dirty(boolean) override raises, and the index buffer is regenerated on every indBuf
 * call. Only the two-float setter forms, plus dirty, res and tid, are overridden to return Texter.
 */
package e.doengine.UNUSED;

import android.graphics.PointF;
import android.graphics.RectF;

import e.doengine.Elements.Element;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;

public class Texter extends Element {
    /**
     * Set to true by the texture-id constructor and by tid; both constructors give every Texter
     * the name t.
     */
    private boolean background = false;

    public Texter() {
        // Uses texture id 0 and leaves background false.
        super("t", 0);
    }
    public Texter(int texture_id) {
        super("t", texture_id);
        this.background = true;
    }

    private FloatBuffer vertexBuffer;
    private FloatBuffer textureBuffer;
    private ShortBuffer indexBuffer;

    /**
     * Scratch array that each rebuild in imgVerBuf and imgTexBuf reallocates.
     */
    private float[] uvs = new float[0];
    private final ArrayList<RectF>    images = new ArrayList<>();
    private boolean dirtyImages = true;
    /**
     * Private counterpart of the inherited dirty flag: raised by placeImg and by dirty(true),
     * cleared only by imgVerBuf.
     */
    private boolean dirtyPositions = true;
    private final ArrayList<Integer>  imagesIndexes = new ArrayList<>();
    private final ArrayList<RectF>    imagePlaces = new ArrayList<>();

    public Texter addImg(RectF image) {
        images.add(image);
        dirtyImages = true;
        return this;
    }
    public Texter addImg(PointF position, PointF size) {
        return addImg(new RectF(position.x, position.y+size.y, position.x+size.x, position.y));
    }
    public Texter placeImg(int index, RectF placing) {
        // A placement changes both vertex and texture data; imgIndBuf needs no flag because it
        // rebuilds on every call.
        dirtyPositions = dirtyImages = true;

        imagesIndexes.add(index);
        imagePlaces.add(placing);
        return this;
    }

    @Override
    public FloatBuffer texBuf() {
        // Fills the eight reserved leading floats with the superclass's texture quad and rewinds
        // to position 0.
        return (FloatBuffer) ((Buffer) imgTexBuf().put(super.texBuf())).position(0);
    }
    @Override
    public FloatBuffer verBuf() {
        return  (FloatBuffer) ((Buffer) imgVerBuf().put(super.verBuf())).position(0);
    }
    @Override
    public ShortBuffer indBuf() {
        return imgIndBuf();
    }
    @Override
    public int indCou() {
        // One base quad plus one per placement, six indices each, matching imgIndBuf.
        return imagePlaces.size() * 6 + 6;
    }

    @Override
    public Texter tsiz(float size_X, float size_Y) {
        super.tsiz(size_X, size_Y);
        return this;
    }
    @Override
    public Texter tpos(float position_X, float position_Y) {
        super.tpos(position_X, position_Y);
        return this;
    }
    @Override
    public Texter  siz(float size_X, float size_Y) {
        super.siz(size_X, size_Y);
        return this;
    }
    @Override
    public Texter  pos(float position_X, float position_Y) {
        super.pos(position_X, position_Y);
        return this;
    }
    @Override
    public Texter  dirty(boolean dirty) {
        // dirty(false) only passes through to the superclass and leaves dirtyPositions as it is.
        super.dirty(dirty);
        // Every move or resize marks the element dirty, so the glyph vertices follow it too.
        if (dirty)
            dirtyPositions = true;
        return this;
    }
    @Override
    public Texter  res(boolean reshaping) {
        super.res(reshaping);
        return this;
    }
    @Override
    public Texter  tid(int texture_id) {
        super.tid(texture_id);
        // Assigning a texture id through this setter also marks the element as having a
        // background.
        this.background = true;
        return this;
    }

    private ShortBuffer imgIndBuf() {
        // Built from scratch on each call: quad k uses vertices 4k to 4k+3 as triangles (0,1,2)
        // and (0,2,3), so one placement gives 0,1,2,0,2,3,4,5,6,4,6,7.
        short[] indices = new short[imagePlaces.size() * 6 + 6];
        for(int i = 0, last = 0; i < imagePlaces.size() + 1; i++, last = last + 4) {
            indices[ i * 6 + 0 ] = (short) (last + 0);
            indices[ i * 6 + 1 ] = (short) (last + 1);
            indices[ i * 6 + 2 ] = (short) (last + 2);
            indices[ i * 6 + 3 ] = (short) (last + 0);
            indices[ i * 6 + 4 ] = (short) (last + 2);
            indices[ i * 6 + 5 ] = (short) (last + 3);
        }

        ByteBuffer bb = ByteBuffer.allocateDirect(indices.length * 2 + 3 * 2 * 2); // рамка
        bb.order(ByteOrder.nativeOrder());
        indexBuffer = bb.asShortBuffer();
        indexBuffer.put(indices);
        ((Buffer) indexBuffer).position(0);
        return indexBuffer;}
    private FloatBuffer imgVerBuf() {
        if(dirtyPositions) {
            uvs = new float[imagePlaces.size() * 4 * 2]; // количество вершин
            for (int i = 0; i < imagePlaces.size(); i++) {
                // Fractions scale by the element size and shift by its position only; left 0.5
                // with sizX 100 and posX 10 gives x = 60.
                uvs[i * 8 + 0] = imagePlaces.get(i).left * sizX()   + posX();
                uvs[i * 8 + 1] = imagePlaces.get(i).bottom * sizY() + posY();
                uvs[i * 8 + 2] = imagePlaces.get(i).right * sizX()  + posX();
                uvs[i * 8 + 3] = imagePlaces.get(i).bottom * sizY() + posY();
                uvs[i * 8 + 4] = imagePlaces.get(i).right * sizX()  + posX();
                uvs[i * 8 + 5] = imagePlaces.get(i).top * sizY()    + posY();
                uvs[i * 8 + 6] = imagePlaces.get(i).left * sizX()   + posX();
                uvs[i * 8 + 7] = imagePlaces.get(i).top * sizY()    + posY();
            }


            ByteBuffer bb = ByteBuffer.allocateDirect(uvs.length * 4 + 4 * 2 * 4); // рамка
            bb.order(ByteOrder.nativeOrder());
            vertexBuffer = bb.asFloatBuffer();
            ((Buffer) vertexBuffer).position(8);
            vertexBuffer.put(uvs);
            ((Buffer) vertexBuffer).position(0);
            // New placements also set dirtyImages, so imgTexBuf still rebuilds after this flag is
            // cleared.
            dirtyPositions = false;
        }
        return vertexBuffer;}
    private FloatBuffer imgTexBuf() {
        // Also rebuilds while dirtyPositions is still set, which happens when texBuf is called
        // before verBuf after a change.
        if(dirtyImages || dirtyPositions) {
            uvs = new float[imagePlaces.size() * 4 * 2]; // количество вершин
            for (int i = 0; i < imagePlaces.size(); i++) {
                // Same ordering as in MultiElement: the smaller u goes on vertices 0 and 6, and v
                // = 1 - value with the smaller of top and bottom on vertices 1 and 3.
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

            // Eight floats of headroom for the base element's texture quad, which texBuf copies in
            // at position 0.
            ByteBuffer bb = ByteBuffer.allocateDirect(uvs.length * 4 + 4 * 2 * 4);
            bb.order(ByteOrder.nativeOrder());
            textureBuffer = bb.asFloatBuffer();
            ((Buffer) textureBuffer).position(8);
            textureBuffer.put(uvs);
            ((Buffer) textureBuffer).position(0);
            dirtyImages = false;
        }
        return textureBuffer;}
}
