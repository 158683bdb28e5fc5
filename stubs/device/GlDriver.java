// Stand-in for the device's OpenGL ES 1.0 driver: a GL10 that draws nothing. glGenTextures hands
// out new texture names (1, 2, 3, ...), glGetIntegerv answers the largest texture size, and
// glDrawElements is counted in quads; every other call does nothing.
package device;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class GlDriver implements InvocationHandler {
    public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, this);
    private int textures = 0;
    private int quads = 0;

    // Quads drawn since the last call.
    public int quads() {
        int drawn = quads;
        quads = 0;
        return drawn;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "glGenTextures":
                for (int i = 0; i < (int) args[0]; i++)
                    ((int[]) args[1])[(int) args[2] + i] = ++textures;
                break;
            case "glGetIntegerv":
                if ((int) args[0] == GL10.GL_MAX_TEXTURE_SIZE)
                    ((int[]) args[1])[(int) args[2]] = 2048;
                break;
            case "glDrawElements":
                quads += (int) args[1] / 6;
                break;
        }
        return null;
    }
}
