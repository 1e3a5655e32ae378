// Stand-in for AndEngine's FontFactory: makes a Font from a typeface asset.
package org.andengine.opengl.font;

import android.content.res.AssetManager;
import android.graphics.Typeface;

import org.andengine.opengl.texture.ITexture;

public class FontFactory {

    public static Font createFromAsset(final FontManager fontManager, final ITexture texture, final AssetManager assetManager, final String path, final float size, final boolean antiAlias, final int color) {
        // fontManager and texture are ignored; AndEngine's Font draws its glyphs into that
        // texture.
        return new Font(Typeface.createFromAsset(assetManager, path), size, antiAlias, color);
    }
}
