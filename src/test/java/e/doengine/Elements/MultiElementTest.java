/*
 * Checks that a MultiElement puts one quad for each placement into its index, vertex and texture
 * buffers. The vertex positions come from the placement rectangle taken inside the element's own
 * box. The texture coordinates come from the image added for that index.
 */
package e.doengine.Elements;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.RectF;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import org.junit.Test;

public class MultiElementTest {
    /**
     * Reads with absolute gets, so the buffer's position is left as it was; TexterTest reuses this
     * helper.
     */
    public static float[] floats(FloatBuffer buffer, int from, int count) {
        float[] out = new float[count];
        for (int i = 0; i < count; i++)
            out[i] = buffer.get(from + i);
        return out;
    }

    @Test
    public void eachPlacementAddsAQuadOfItsImage() {
        MultiElement strip = new MultiElement("strip", 0).siz(1f, 0.1f).pos(0f, 0.5f);
        strip.addImg(new RectF(0f, 1f, 0.5f, 0f)).addImg(new RectF(0.5f, 1f, 1f, 0f));
        strip.placeImg(0, new RectF(0.2f, 1f, 0.3f, 0f)).placeImg(1, new RectF(0.6f, 1f, 0.7f, 0f));

        // 18 indices are three quads of six each: a first quad ahead of the two placed ones.
        assertEquals(18, strip.indCou());
        ShortBuffer indices = strip.indBuf();
        short[] third = new short[6];
        for (int i = 0; i < 6; i++)
            third[i] = indices.get(12 + i);
        // The third quad's six indices split vertices 8–11 into two triangles that share 8 and 10.
        assertArrayEquals(new short[] {8, 9, 10, 8, 10, 11}, third);

        FloatBuffer vertices = strip.verBuf();
        // Floats 8–15 are the second quad's four (x, y) corners. The strip sits at (0, 0.5) with
        // size 1 × 0.1, so placement x 0.2..0.3 stays 0.2..0.3 and y 0..1 maps to 0.5..0.6. The
        // corners run bottom-left, bottom-right, top-right, top-left.
        assertArrayEquals(new float[] {0.2f, 0.5f, 0.3f, 0.5f, 0.3f, 0.6f, 0.2f, 0.6f}, floats(vertices, 8, 8), 1e-6f);
        assertArrayEquals(new float[] {0.6f, 0.5f, 0.7f, 0.5f, 0.7f, 0.6f, 0.6f, 0.6f}, floats(vertices, 16, 8), 1e-6f);

        FloatBuffer texture = strip.texBuf();
        // The image rectangle is copied as (left, top), (right, top), (right, bottom), (left,
        // bottom), so the first vertex gets (0, 1).
        assertArrayEquals(new float[] {0f, 1f, 0.5f, 1f, 0.5f, 0f, 0f, 0f}, floats(texture, 8, 8), 0);
        assertArrayEquals(new float[] {0.5f, 1f, 1f, 1f, 1f, 0f, 0.5f, 0f}, floats(texture, 16, 8), 0);

        // A later placement is drawn as the engine draws: vertices first, then texture.
        strip.placeImg(0, new RectF(0.8f, 1f, 0.9f, 0f)).verBuf();
        // Placing index 0 again appends a fourth quad at floats 24–31, textured with image 0 like
        // the first placement.
        assertArrayEquals(new float[] {0f, 1f, 0.5f, 1f, 0.5f, 0f, 0f, 0f}, floats(strip.texBuf(), 24, 8), 0);
    }
}
