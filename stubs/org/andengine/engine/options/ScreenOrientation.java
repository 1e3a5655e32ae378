// Stand-in for AndEngine's ScreenOrientation: the orientation named in EngineOptions.
package org.andengine.engine.options;

public enum ScreenOrientation {
    /**
     * Only PORTRAIT_FIXED exists here; AndEngine also has landscape and sensor orientations.
     */
    PORTRAIT_FIXED
}
