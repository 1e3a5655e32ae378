// Stand-in for AndEngine's SoundManager: an empty handle passed to SoundFactory.
package org.andengine.audio.sound;

public class SoundManager {
}
