package e.doengine;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer that runs the engine's frame loop and calls back into the doEngine activity.
 */
public class GameRenderer implements GLSurfaceView.Renderer {

    private doEngine doEngine;

    /**
     * Loop measure variable.
     */
    private long
            loopStart = 0,
            loopEnd = 0,
            loopRunTime = 0;

    /**
     * Instantiates a new Game renderer.
     *
     * @param doEngine doEngine activity object where you write your game in it.
     */
    public GameRenderer(doEngine doEngine) {
        this.doEngine = doEngine;
        Engine.gRen(this);
    }

    @Override
    public void onDrawFrame(GL10 unUsed) {
        // The sleep uses the previous frame's run time, so a slow frame is followed by a frame
        // with no delay.
		/*
         * Slows down fps rate if main timed event is running too quickly.
		 */
        try {
            if (loopRunTime < Engine.timfps()) {
                Thread.sleep(Engine.timfps() - loopRunTime);
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        loopStart = System.currentTimeMillis();
        Engine.gl().glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT); // Clear screen and Z-buffer
        doEngine.onDrawFrame();
        Engine.animate();
        Engine.draw();
        // Time spent sleeping is not counted in this frame's run time.
        loopEnd = System.currentTimeMillis(); // we already have start time

        loopRunTime = loopEnd - loopStart;
    }

    @Override
    public void onSurfaceChanged(GL10 unUsed, int width, int height) {
        Engine.gl().glViewport(0, 0, width, height);    // Reset The Current Viewport

        Engine.gl().glMatrixMode(GL10.GL_PROJECTION); // Select The Projection Matrix
        Engine.gl().glLoadIdentity();             // Reset The Projection Matrix
        // Both axes of the projection run 0..1, so every drawing position is a fraction of the
        // surface.
        Engine.gl().glOrthof(0, 1, 0, 1, -1, 1);

        Engine.renW(width);
        Engine.renH(height);

        doEngine.onSurfaceChanged();
    }

    @Override
    public void onSurfaceCreated(GL10 firstGL, EGLConfig config) {
        // The GL handle must be saved before anything else, since Textures and
        // checkFirstTextureLoading read it through Engine.gl().
        Engine.gl(firstGL);

        Engine.gl().glEnable(GL10.GL_TEXTURE_2D);               // Enable Texture Mapping
        Engine.gl().glClearDepthf(1.0f);                        // Depth Buffer Setup
        Engine.gl().glEnable(GL10.GL_DEPTH_TEST);               // Enables Depth Testing
        Engine.gl().glDepthFunc(GL10.GL_LEQUAL);                // The Type Of Depth Testing To Do

        /*
         * Enable Alpha Blending.
		 */
        Engine.gl().glEnable(GL10.GL_BLEND);
        Engine.gl().glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

        // Textures requested before a GL context existed are loaded here, before the game's own
        // setup runs.
        Engine.checkFirstTextureLoading();

        doEngine.onSurfaceCreated();
    }
}
