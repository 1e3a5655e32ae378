// Stand-in for AndEngine's Sound: a loaded sound that counts its plays and plays nothing.
package org.andengine.audio.sound;

public class Sound {

    /**
     * AndEngine's Sound has no such counter; its play() plays through the SoundManager's
     * SoundPool.
     */
    public int playCount;

    public void play() {
        playCount++;
    }
}
