// Stand-in for AndEngine's SimpleBaseGameActivity: creates the engine, builds the game on first resume, runs the engine while resumed.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class SimpleBaseGameActivity extends Activity {

    /**
     * AndEngine's activity gets these managers from its Engine; here the activity creates and owns
     * them itself.
     */
    private final TextureManager textureManager = new TextureManager();
    private final FontManager fontManager = new FontManager();
    private final SoundManager soundManager = new SoundManager();
    private final VertexBufferObjectManager vertexBufferObjectManager = new VertexBufferObjectManager();
    private Engine engine;
    private boolean gameCreated;

    public abstract EngineOptions onCreateEngineOptions();

    protected abstract void onCreateResources();

    protected abstract Scene onCreateScene();

    public Engine onCreateEngine(final EngineOptions engineOptions) {
        return new Engine(engineOptions);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engine = onCreateEngine(onCreateEngineOptions());
        // A plain View stands in for AndEngine's OpenGL render surface, so nothing is drawn.
        final View view = new View(this);
        view.setOnTouchListener(engine);
        setContentView(view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // AndEngine builds the game when its GL surface is created, not on the first resume as
        // here.
        if (!gameCreated) {
            gameCreated = true;
            onCreateResources();
            engine.setScene(onCreateScene());
        }
        engine.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        engine.stop();
    }

    public Engine getEngine() {
        return engine;
    }

    public TextureManager getTextureManager() {
        return textureManager;
    }

    public FontManager getFontManager() {
        return fontManager;
    }

    public SoundManager getSoundManager() {
        return soundManager;
    }

    public VertexBufferObjectManager getVertexBufferObjectManager() {
        return vertexBufferObjectManager;
    }
}
