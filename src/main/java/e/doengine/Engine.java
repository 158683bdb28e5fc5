/*
 * Holds the engine's shared runtime state in one static instance: the GL handle, context, display,
 * screen and surface sizes, renderer, view and NPOT flag. Each setter stores a value and returns
 * that instance so calls can be chained, and each getter reads it back. `GameRenderer` sets the GL
 * handle and surface size before `animate()` and `draw()` run each frame, and those two methods
 * use that state. The remaining static methods are helpers: touch normalization, rotation, random
 * ranges and array lookup and joining.
 */
package e.doengine;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.view.Display;
import android.view.MotionEvent;

import e.doengine.Elements.AbstractElement;
import e.doengine.Elements.AnimatedElement;
import e.doengine.Elements.Element;

import java.util.List;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

public class Engine {

    private static final ElementDrawer element_drawer = new ElementDrawer();
    private static final Random random = new Random();

    private Display display;
    private int screen_width;
    private int screen_height;
    private Context context;
    private GL10 openGL;
    private GameRenderer game_renderer;
    private doEngine.GameView game_view;
    private int renderer_width;
    private int renderer_height;
    private boolean npot;


    /**
     * Target frames per second and the frame time in milliseconds.
     */
    private static final int fps = 60;
    /**
     * Integer division makes this 16 ms for 60 fps, not 16.67.
     */
    private static final int fps_time = 1000 / fps;

    public static int fps() {
        return fps;
    }

    public static int timfps() {
        return fps_time;
    }

    public static ElementDrawer eldr() {
        return element_drawer;
    }

    public static Random rnd() {
        return random;
    }

    /**
     * Created eagerly, so every static accessor works before any activity or surface exists,
     * although its fields stay null or zero until set.
     */
    private static Engine engine = new Engine();

    private static Engine eng() {
        return engine;
    }

    public static Engine npot(boolean activateNPOT) {
        eng().npot = activateNPOT;
        return eng();
    }

    public static boolean npot() {
        return eng().npot;
    }

    public static Engine gRen(GameRenderer game_renderer) {
        eng().game_renderer = game_renderer;
        return eng();
    }

    public static GameRenderer gRen() {
        return eng().game_renderer;
    }

    public static Engine gVie(doEngine.GameView game_view) {
        eng().game_view = game_view;
        return eng();
    }

    public static doEngine.GameView gVie() {
        return eng().game_view;
    }

    public static Engine con(Context context) {
        eng().context = context;
        return eng();
    }

    public static Context con() {
        return eng().context;
    }

    /**
     * Screen size is read from the display once, at this call; later display changes are not
     * picked up here.
     */
    public static Engine dis(Display display) {
        eng().display = display;
        scrH(display.getHeight());
        scrW(display.getWidth());
        return eng();
    }

    public static Display dis() {
        return eng().display;
    }

    public static Engine gl(GL10 gl) {
        eng().openGL = gl;
        return eng();
    }

    public static GL10 gl() {
        return eng().openGL;
    }

    public static Engine scrW(int screen_width) {
        eng().screen_width = screen_width;
        return eng();
    }

    public static int scrW() {
        return eng().screen_width;
    }

    public static Engine scrH(int screen_height) {
        eng().screen_height = screen_height;
        return eng();
    }

    public static int scrH() {
        return eng().screen_height;
    }

    public static Engine renW(int renderer_width) {
        eng().renderer_width = renderer_width;
        return eng();
    }

    public static int renW() {
        return eng().renderer_width;
    }

    public static Engine renH(int renderer_height) {
        eng().renderer_height = renderer_height;
        return eng();
    }

    public static int renH() {
        return eng().renderer_height;
    }

    /**
     * Height over width of the GL surface; before `renW` is set this is a float division by zero,
     * giving Infinity or NaN rather than an exception.
     */
    public static float rat() {
        return (float) renH() / (float) renW();
    }

    /**
     * Animated elements update their state before `draw()` runs, so each frame renders the
     * already-changed state.
     */
    public static Engine animate() {
        for (AnimatedElement element : AbstractElement.animatedElements()) {
            element.checkChange();
        }
        return eng();
    }

    public static Engine draw() {
        eldr().draw();
        return eng();
    }

    /**
     * Converts a touch position on the screen into normalized coordinates (0..1) with Y pointing up.
     */
    public static PointF touchP(MotionEvent event) {
        // For example, on a 1080x1920 screen a touch at (540, 480) becomes (0.5, 0.75), because
        // the Y value is flipped to match the 0..1 orthographic projection.
        return new PointF(event.getX() / scrW(), 1 - event.getY() / scrH()); //changing screen Y
    }

    /**
     * Rotate one point around another according to the pivot, entering 'float' points
     */
    public static PointF rotate(float center_X, float center_Y, float point_X, float point_Y, float degree) {
        float x = point_X - center_X;
        float y = point_Y - center_Y;
        double sd = Math.sin(Math.toRadians(degree));
        double cd = Math.cos(Math.toRadians(degree));

        // Standard counter-clockwise rotation of the offset vector, shifted back by the center;
        // for example, (1,0) about (0,0) by 90 degrees gives roughly (0,1), with float rounding.
        return new PointF((float) (x * cd - y * sd + center_X), (float) (x * sd + y * cd + center_Y));
    }

    /**
     * Rotate one point around another according to the pivot, entering 'PointF'
     */
    public static PointF rotate(PointF center, PointF point, float degree) {
        return rotate(center.x, center.y, point.x, point.y, degree);
    }

    /**
     * Rotate one point around another according to the pivot, entering 'Point'
     */
    public static PointF rotate(Point center, Point point, int degree) {
        return rotate(center.x, center.y, point.x, point.y, degree);
    }

    public static int rnd(int min, int max) {
        if (min > max) throw new IllegalArgumentException("min > max");
        // Both bounds are inclusive: for min 2 and max 5, `nextInt(4)` yields 0..3, shifted to
        // 2..5. When min equals max, min is returned.
        return random.nextInt(max - min + 1) + min;
    }

    public static float rnd(float min, float max) {
        if (min > max) throw new IllegalArgumentException("min > max");
        // The result is in [min, max), because `nextFloat` never returns 1.
        return random.nextFloat() * (max - min) + min;
    }

    public static float YDispTrans(float posY, float cenY) {
        // Equals (posY - cenY) / rat + cenY, so the distance from cenY is divided by the aspect
        // ratio and cenY itself stays fixed; with rat 2 and cenY 0.5, posY 1 becomes 0.75.
        return posY / rat() + (cenY - cenY / rat());
    }

    public static void finishApp() {
        int pid = android.os.Process.myPid();
        android.os.Process.killProcess(pid);
    }

    /**
     * Runs from `onSurfaceCreated` once GL exists. First, elements whose texture index is still -1
     * get it from `tid()`. Then textures that were requested before GL was available are loaded
     * now, since `loadTextures` only queues them while `gl()` is null.
     */
    protected static void checkFirstTextureLoading() {
        for (Element elm : Element.texturedElements()) {
            if (elm.tin() == -1)
                elm.tin(elm.tid());
        }
        if (Textures.firstTextureLoading() != null)
            Textures.loadTextures(Textures.firstTextureLoading());
    }

    /**
     * Linear search that returns the first matching index, or -1 if the item is absent.
     */
    public static int findItem(int[] field, int item) {
        for (int i = 0; i < field.length; i++)
            if (field[i] == item)
                return i;
        return -1;
    }

    /**
     * The array is filled only when its length equals the list size; otherwise null is returned
     * and the array is left untouched.
     */
    public static <T> T[] listToArray(List<T> list, T[] array) {
        if (list.size() == array.length) {
            for (int i = 0; i < list.size(); i++)
                array[i] = list.get(i);
            return array;
        }
        return null;
    }

    /**
     * Always allocates a new array with the first array's items followed by the second's, so
     * callers must use the returned value.
     */
    public static int[] connect(int[] firstField, int[] secondField) {
        int[] temp = new int[firstField.length + secondField.length];
        for (int i = 0; i < firstField.length; i++)
            temp[i] = firstField[i];
        for (int i = firstField.length; i < temp.length; i++)
            temp[i] = secondField[i - firstField.length];
        return temp;
    }

    /**
     * Appends one item by copying into a new array one slot longer.
     */
    public static int[] connect(int[] field, int item) {
        int[] temp = new int[field.length + 1];
        for (int i = 0; i < field.length; i++)
            temp[i] = field[i];
        temp[temp.length - 1] = item;
        return temp;
    }

    /**
     * A generic array cannot be allocated here, so the caller passes the target. It must be
     * exactly the combined length, or null is returned.
     */
    public static <T> T[] connect(T[] firstField, T[] secondField, T[] joiningField) {
        if (joiningField.length == firstField.length + secondField.length) {
            for (int i = 0; i < firstField.length; i++)
                joiningField[i] = firstField[i];
            for (int i = 0; i < secondField.length; i++)
                joiningField[firstField.length + i] = secondField[i];
            return joiningField;
        }
        return null;
    }

    public static <T> T[] connect(T[] field, T item, T[] joiningField) {
        if (joiningField.length == field.length + 1) {
            for (int i = 0; i < field.length; i++)
                joiningField[i] = field[i];
            joiningField[joiningField.length - 1] = item;
            return joiningField;
        }
        return null;
    }
}
