// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: makes regions sized from the image assets.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;

import org.andengine.opengl.texture.bitmap.AssetBitmapTexture;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TextureRegionFactory;

public class BitmapTextureAtlasTextureRegionFactory {

    private static String assetBasePath = "";

    public static void setAssetBasePath(final String assetBasePath) {
        BitmapTextureAtlasTextureRegionFactory.assetBasePath = assetBasePath;
    }

    /**
     * x and y are ignored here, while AndEngine places the image at that position inside the
     * atlas.
     */
    public static TextureRegion createFromAsset(final BitmapTextureAtlas atlas, final AssetManager assetManager, final String path, final int x, final int y) {
        try {
            return TextureRegionFactory.extractFromTexture(new AssetBitmapTexture(atlas.textureManager, assetManager, assetBasePath + path, atlas.textureOptions));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static TextureRegion createFromAsset(final BitmapTextureAtlas atlas, final Context context, final String path, final int x, final int y) {
        return createFromAsset(atlas, context.getAssets(), path, x, y);
    }
}
