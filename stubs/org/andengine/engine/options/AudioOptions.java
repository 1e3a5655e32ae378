// Stand-in for AndEngine's AudioOptions: holds whether sound is wanted.
package org.andengine.engine.options;

public class AudioOptions {

    private boolean needsSound;

    /**
     * Only stored; in AndEngine this flag makes the Engine create its SoundManager.
     */
    public void setNeedsSound(final boolean needsSound) {
        this.needsSound = needsSound;
    }
}
