package e.doengine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import javax.microedition.khronos.opengles.GL10;

public class Textures {

    private static int[] sprite_field;
    private static int[] textures_id;
    private static int[] firstTextureLoading;

    static {
        sprite_field = new int[0];
        textures_id = new int[0];
    }

    public static int[] sprfie() {
        return sprite_field;
    }

    public static void texsid(int[] idDrawableTextures) {
        textures_id = idDrawableTextures;
    }

    public static int[] texsid() {
        return textures_id;
    }

    public static int[] firstTextureLoading() {
        return firstTextureLoading;
    }

    /**
     * This method loads the given textures, or keeps them for loading once OpenGL is available
     *
     * @param textures_id (resource array)
     */
    public static void loadTextures(int... textures_id) {
        if (Engine.gl() == null) {
            firstTextureLoading = firstTextureLoading == null ? textures_id : Engine.connect(firstTextureLoading, textures_id);
        } else {
            for (int id : textures_id) {
                loadTexture(id);
            }
        }
    }

    /**
     * This method registers a single texture and returns its index
     *
     * @param texture_id (resource)
     */
    public static int loadTexture(int texture_id) {
        // Without a GL context nothing can be created, so -1 is returned and the caller has to try
        // again later.
        if (Engine.gl() == null)
            return -1;

        // A resource loaded earlier returns its existing index, so the same id is never uploaded
        // twice.
        int index = Engine.findItem(textures_id, texture_id);
        if (index == -1) {
            int[] tmp_sprite_field = new int[1];
            Engine.gl().glGenTextures(1, tmp_sprite_field, 0); // Create Textures

            loadTexture(texture_id, tmp_sprite_field, 0);

            // textures_id and sprite_field grow together, so the same index refers to the same
            // texture in both.
            texsid(Engine.connect(textures_id, texture_id));
            sprite_field = Engine.connect(sprite_field, tmp_sprite_field[0]);

            return sprite_field.length - 1;
        }
        return index;
    }

    /**
     * Internal method to load a texture
     */
    private static void loadTexture(int texture_id, int[] sprite_field, int index) {
        Bitmap bitmap = BitmapFactory.decodeResource(Engine.con().getResources(), texture_id); // Load Bitmap

        // Sizes that are not powers of two are scaled up to the next ones, capped at the GL
        // maximum texture size.
        if (!isPowerOfTwo(bitmap.getWidth()) || !isPowerOfTwo(bitmap.getHeight()))
            bitmap = Bitmap.createScaledBitmap(bitmap,
                    nextHighestPowerOfTwo(bitmap.getWidth()), nextHighestPowerOfTwo(bitmap.getHeight()), true);

        Engine.gl().glBindTexture(GL10.GL_TEXTURE_2D, sprite_field[index]);        // Bind Texture
        Engine.gl().glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST); // Nearest Filtered
        Engine.gl().glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);  // Linear Filtering
        Engine.gl().glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_S, GL10.GL_CLAMP_TO_EDGE);
        Engine.gl().glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_WRAP_T, GL10.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        // The pixels are already in GL after texImage2D, so the bitmap memory is released straight
        // away.
        bitmap.recycle();
    }

    /**
     * Is power of two
     *
     * @param x the value to check
     * @return Is power of two
     */
    private static boolean isPowerOfTwo(int x) {
        // Clears the lowest set bit; zero also counts as a power of two here.
        return ((x - 1) & x) == 0;
    }


    /**
     * Calculates the next highest power of two for given x, limited to the maximum texture size. In example 3 turns
     * into 4, 10 turns into 16 etc.
     *
     * @param x the value to be converted
     * @return the x converted to next highest power of two
     */
    private static int nextHighestPowerOfTwo(int x) {
        int[] maxSize = new int[1];
        Engine.gl().glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, maxSize, 0);

        // Copying the highest set bit into every lower bit and adding one rounds up. Example:
        // 10-1=9 (1001) fills to 1111 (15), then +1 gives 16; exact powers stay the same because
        // of the first decrement.
        --x;
        for (int i = 1; i < 32; i <<= 1) {
            x = x | x >> i;
        }
        ++x;

        if (x > maxSize[0])
            x = maxSize[0];
        return x;
    }
}
