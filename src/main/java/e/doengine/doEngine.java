/*
 * Base activity for a game. Its `onCreate` stores the context, display and NPOT flag in `Engine`
 * and creates the `GLSurfaceView`. The view's `GameRenderer` then calls the empty hooks below,
 * which subclasses override.
 */
package e.doengine;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.WindowManager;

/**
 * Base activity of the engine. The game's activity extends this class.
 */
public class doEngine extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, true, false);
    }

    public final void onCreate(Bundle savedInstanceState, boolean setContentView) {
        onCreate(savedInstanceState, setContentView, false);
    }

    /**
     * The context must be stored before `GameView` is built, because its constructor reads
     * `Engine.con()`.
     */
    public final void onCreate(Bundle savedInstanceState, boolean setContentView, boolean npot) {
        super.onCreate(savedInstanceState);

        Engine.con(getApplicationContext());
        Engine.dis(((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay());
        Engine.npot(npot);
        Engine.gVie(new GameView(this));
        // When false, the subclass must attach `Engine.gVie()` itself.
        if (setContentView)
            setContentView(Engine.gVie());
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Forwarding pause and resume lets the `GLSurfaceView` stop and restart its render thread.
        Engine.gVie().onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        Engine.gVie().onResume();
    }

    public class GameView extends GLSurfaceView {

        private GameRenderer renderer;

        /**
         * Creates the renderer for the given activity and keeps the EGL context while paused
         */
        public GameView(doEngine doEngine) {
            super(Engine.con());

            renderer = new GameRenderer(doEngine);
            setRenderer(renderer);
            setPreserveEGLContextOnPause(true);
        }
    }

    /**
     * Called each frame after the screen clear and before animation and drawing.
     */
    public void onDrawFrame() {
    }

    /**
     * Called after the viewport, projection and surface size are set.
     */
    public void onSurfaceChanged() {
    }

    public void onSurfaceCreated() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consumes every touch by default; games override this and can use `Engine.touchP`.
        return true;
    }
}
