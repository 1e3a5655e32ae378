// Stand-in for AndEngine's SoundFactory: checks the sound asset can be opened and returns a silent Sound.
package org.andengine.audio.sound;

import android.content.Context;

import java.io.IOException;

public class SoundFactory {

    public static Sound createSoundFromAsset(final SoundManager soundManager, final Context context, final String path) throws IOException {
        // soundManager is ignored; AndEngine loads the asset into that manager's SoundPool.
        context.getAssets().open(path).close();
        return new Sound();
    }
}
