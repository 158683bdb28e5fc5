/*
 * Checks that Texter rebuilds its vertex buffer after a move and its texture buffer after a later
 * placement. It reads the buffers with MultiElementTest.floats.
 */
package e.doengine.UNUSED;

import static e.doengine.Elements.MultiElementTest.floats;
import static org.junit.Assert.assertArrayEquals;

import android.graphics.RectF;

import org.junit.Test;

public class TexterTest {
    @Test
    public void laterPlacementsAndMovesRebuildTheBuffers() {
        Texter text = new Texter().siz(1f, 0.1f).pos(0f, 0.5f);
        text.addImg(new RectF(0f, 1f, 0.5f, 0f)).addImg(new RectF(0.5f, 1f, 1f, 0f));
        text.placeImg(0, new RectF(0.2f, 1f, 0.3f, 0f));
        text.verBuf();
        text.texBuf();

        text.pos(0f, 0.2f);
        // The move to y 0.2 shifts the placed quad to y 0.2..0.3, while its x stays 0.2..0.3.
        assertArrayEquals(new float[] {0.2f, 0.2f, 0.3f, 0.2f, 0.3f, 0.3f, 0.2f, 0.3f}, floats(text.verBuf(), 8, 8), 1e-6f);
        text.placeImg(1, new RectF(0.6f, 1f, 0.7f, 0f)).verBuf();
        // The second placement's texture coordinates, at floats 16–23, are image 1's, read after
        // verBuf as the engine draws.
        assertArrayEquals(new float[] {0.5f, 1f, 1f, 1f, 1f, 0f, 0.5f, 0f}, floats(text.texBuf(), 16, 8), 0);
    }
}
