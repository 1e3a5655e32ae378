// Stand-in for AndEngine's EngineOptions: holds the camera and the screen, audio and render settings.
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {

    private final boolean fullscreen;
    private final ScreenOrientation screenOrientation;
    private final IResolutionPolicy resolutionPolicy;
    private final Camera camera;
    private final AudioOptions audioOptions = new AudioOptions();
    private final RenderOptions renderOptions = new RenderOptions();

    /**
     * Fullscreen, orientation and resolution policy are only stored; AndEngine's activity reads
     * them to set up the window and surface.
     */
    public EngineOptions(final boolean fullscreen, final ScreenOrientation screenOrientation, final IResolutionPolicy resolutionPolicy, final Camera camera) {
        this.fullscreen = fullscreen;
        this.screenOrientation = screenOrientation;
        this.resolutionPolicy = resolutionPolicy;
        this.camera = camera;
    }

    public AudioOptions getAudioOptions() {
        return audioOptions;
    }

    public RenderOptions getRenderOptions() {
        return renderOptions;
    }

    public Camera getCamera() {
        return camera;
    }
}
