// Stand-in for AndEngine's Engine: updates the scene at a fixed step from the main looper and passes view touches to it.
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;

public class Engine implements View.OnTouchListener {

    private final EngineOptions engineOptions;
    private final float stepSeconds;
    private final long stepMillis;
    /**
     * Updates run here on the main looper; AndEngine's Engine runs them on its own update thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (scene != null) {
                scene.onUpdate(stepSeconds);
            }
            if (running) {
                handler.postDelayed(this, stepMillis);
            }
        }
    };
    private Scene scene;
    private boolean running;

    public Engine(final EngineOptions engineOptions) {
        // Always 60 fixed steps here; AndEngine's Engine passes each update the real time since
        // the previous one.
        this(engineOptions, 60);
    }

    protected Engine(final EngineOptions engineOptions, final int stepsPerSecond) {
        this.engineOptions = engineOptions;
        this.stepSeconds = 1f / stepsPerSecond;
        this.stepMillis = 1000 / stepsPerSecond;
    }

    public void start() {
        if (!running) {
            running = true;
            handler.postDelayed(tick, stepMillis);
        }
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(tick);
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        if (scene == null) {
            return false;
        }
        final Camera camera = engineOptions.getCamera();
        // Only scales view pixels to the camera size; camera x, y and scene rotation are ignored,
        // which AndEngine's camera conversion applies.
        final float x = event.getX() * camera.getWidth() / view.getWidth();
        final float y = event.getY() * camera.getHeight() / view.getHeight();
        return scene.onSceneTouchEvent(new TouchEvent(event.getActionMasked(), x, y));
    }

    public void setScene(final Scene scene) {
        this.scene = scene;
    }

    public Scene getScene() {
        return scene;
    }

    public EngineOptions getEngineOptions() {
        return engineOptions;
    }
}
