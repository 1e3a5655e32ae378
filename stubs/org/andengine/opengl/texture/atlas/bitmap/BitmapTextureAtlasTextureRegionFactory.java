// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory: makes regions sized from the image assets.
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.region.TextureRegion;

public class BitmapTextureAtlasTextureRegionFactory {

    private static String assetBasePath = "";

    public static void setAssetBasePath(final String assetBasePath) {
        BitmapTextureAtlasTextureRegionFactory.assetBasePath = assetBasePath;
    }

    public static TextureRegion createFromAsset(final BitmapTextureAtlas atlas, final AssetManager assetManager, final String path, final int x, final int y) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = assetManager.open(assetBasePath + path)) {
            BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return new TextureRegion(options.outWidth, options.outHeight);
    }

    public static TextureRegion createFromAsset(final BitmapTextureAtlas atlas, final Context context, final String path, final int x, final int y) {
        return createFromAsset(atlas, context.getAssets(), path, x, y);
    }
}
