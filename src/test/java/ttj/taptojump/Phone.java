// Stands in for the phone: Android creates Start, and the phone's GL thread calls GameRenderer
// with the device's GL10 (device.GlDriver, a stand-in), one onDrawFrame a frame. It plays the
// commands of -Dplay, or a short session of its own, and keeps the app's files in -Ddata.
package ttj.taptojump;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MotionEvent;

import device.GlDriver;
import e.doengine.Elements.AbstractElement;
import e.doengine.Elements.Element;
import e.doengine.Engine;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

/**
 * The other tests build a Phone and drive it directly; play is the one test here and replays a
 * session of commands.
 */
@RunWith(RobolectricTestRunner.class)
public class Phone {
    // A few taps, the back key, some frames: a jump, the pause menu, RESUME.
    static final String SESSION = "wait 3; tap 0.5 0.5; wait 12; back; wait 2; tap 0.5 0.59; wait 3";

    /**
     * Its gl is handed to the renderer. quads is the count read after the last frame and is
     * reported by state.
     */
    final GlDriver driver = new GlDriver();
    Start start;
    int quads;

    @Test
    public void play() throws Exception {
        // An empty or unset "data" property means no folder, so nothing is copied in or out.
        String data = System.getProperty("data", "");
        File folder = data.isEmpty() ? null : new File(data);
        File files = RuntimeEnvironment.getApplication().getFilesDir();
        // Files are copied in before start, so the app finds its saved files when it starts up.
        if (folder != null && folder.isDirectory())
            copy(folder, files);
        start();
        for (String command : System.getProperty("play", SESSION).split(";")) {
            // Blank pieces, such as the one after a trailing ';', are skipped.
            if (command.isBlank())
                continue;
            run(command.trim());
            System.out.println(command.trim() + " | " + state());
            // Any activity the app started during the command is printed with its action and data.
            Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (opened != null)
                System.out.println("opened " + opened.getAction() + " " + opened.getData());
            // ShadowProcess only records a kill, so the replay has to stop by itself.
            if (ShadowProcess.wasKilled(android.os.Process.myPid())) {
                System.out.println("process ended");
                break;
            }
        }
        if (folder != null) {
            // mkdirs creates the folder if the property named one that did not exist yet, and the
            // files are copied back so a later run with the same folder goes on from them.
            folder.mkdirs();
            copy(files, folder);
        }
    }

    public Phone start() {
        // The activity is brought up to visible first; then the renderer gets onSurfaceCreated and
        // onSurfaceChanged with the screen size. frames needs both calls to have run.
        start = Robolectric.buildActivity(Start.class).create().start().resume().visible().get();
        Engine.gRen().onSurfaceCreated(driver.gl, null);
        Engine.gRen().onSurfaceChanged(driver.gl, Engine.scrW(), Engine.scrH());
        return this;
    }

    public Phone frames(int n) {
        for (int i = 0; i < n; i++) {
            // quads is read before and after each frame, and only the value after onDrawFrame is
            // kept.
            driver.quads();
            Engine.gRen().onDrawFrame(driver.gl);
            quads = driver.quads();
        }
        return this;
    }

    // x and y are fractions of the screen from its bottom-left.
    public Phone touch(int action, float x, float y) {
        // Screen y grows downward, so y is flipped. For example, 0.54 from the bottom becomes 0.46
        // of the height from the top, in pixels.
        start.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * Engine.scrW(), (1 - y) * Engine.scrH(), 0));
        return this;
    }

    public Phone press(float x, float y) {
        return touch(MotionEvent.ACTION_DOWN, x, y);
    }

    public Phone release(float x, float y) {
        return touch(MotionEvent.ACTION_UP, x, y);
    }

    public Phone tap(float x, float y) {
        // A tap sends down and up at the same point with no frame between them.
        return press(x, y).release(x, y);
    }

    public Phone back() {
        // Back sends both key-down and key-up, as a key press would.
        start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        start.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return this;
    }

    public Phone run(String command) {
        // Splits on whitespace. A missing number throws ArrayIndexOutOfBoundsException and an
        // unreadable one throws NumberFormatException.
        String[] word = command.split("\\s+");
        switch (word[0]) {
            case "wait": return frames(Integer.parseInt(word[1]));
            case "tap": return tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
            case "press": return press(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
            case "release": return release(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
            case "back": return back();
            default: throw new IllegalArgumentException("unknown command: " + command);
        }
    }

    // Score, high score, game over, quads of the last frame, and what is on screen.
    public String state() {
        return "score " + Start.scoreManager().score() + ", high score " + Start.scoreManager().hiScore()
                + ", game over " + Start.isEnd() + ", quads " + quads + " | " + shown();
    }

    // The name of each active element with its count.
    public Map<String, Integer> shown() {
        // A LinkedHashMap keeps names in the order they first appear, from the first element of
        // the list onward.
        Map<String, Integer> shown = new LinkedHashMap<>();
        List<String> names = AbstractElement.names();
        List<AbstractElement> elements = AbstractElement.elements();
        // Walks the elements list under its lock and pairs each element with names by index. Only
        // Element instances that are active are counted.
        synchronized (elements) {
            for (int i = 0; i < elements.size(); i++)
                if (elements.get(i) instanceof Element && elements.get(i).act())
                    shown.merge(names.get(i), 1, Integer::sum);
        }
        return shown;
    }

    // A file of the app's files dir, or null.
    public static String file(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        // Returns null when the file does not exist.
        return file.exists() ? Files.readString(file.toPath()) : null;
    }

    public static void file(String name, String text) throws IOException {
        // Replaces any existing content.
        Files.writeString(new File(RuntimeEnvironment.getApplication().getFilesDir(), name).toPath(), text);
    }

    static void copy(File from, File to) throws Exception {
        to.mkdirs();
        // Only plain files are copied, replacing files of the same name; subfolders are skipped.
        for (File file : from.listFiles())
            if (file.isFile())
                Files.copy(file.toPath(), new File(to, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
