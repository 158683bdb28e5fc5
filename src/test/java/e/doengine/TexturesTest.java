/*
 * Checks that textures asked for before the renderer has a surface are held back until Phone.start
 * creates one. They then get indices in texsid order, with the element's texture ahead of the two
 * loaded first. Asking again for a known drawable returns its existing index.
 */
package e.doengine;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import e.doengine.Elements.Element;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ttj.taptojump.Phone;
import ttj.taptojump.R;

@RunWith(RobolectricTestRunner.class)
public class TexturesTest {
    @Test
    public void texturesAskedForBeforeGlLoadOnceGlExists() {
        Textures.loadTextures(R.drawable.items, R.drawable.menu);
        Element early = new Element("early", R.drawable.settings_items);
        // Before any surface exists, the element's texture index is −1 and sprfie is empty.
        assertEquals(-1, early.tin());
        assertEquals(0, Textures.sprfie().length);

        new Phone().start();
        int[] ids = Textures.texsid();
        assertArrayEquals(new int[] {R.drawable.settings_items, R.drawable.items, R.drawable.menu}, Arrays.copyOf(ids, 3));
        assertEquals(0, early.tin());
        // No drawable appears twice in texsid, and sprfie has one entry for each id.
        assertEquals(ids.length, Arrays.stream(ids).distinct().count());
        assertEquals(ids.length, Textures.sprfie().length);

        // Asking again gives the same texture, with no new GL name.
        assertEquals(1, Textures.loadTexture(R.drawable.items));
        // Index 1 is the place of items in the list above, and texsid does not grow.
        assertEquals(ids.length, Textures.texsid().length);
    }
}
