// Stand-in for AndEngine's AssetBitmapTexture: a texture sized from an image asset; uploads nothing.
package org.andengine.opengl.texture.bitmap;

import android.content.res.AssetManager;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class AssetBitmapTexture implements ITexture {

    private final int width;
    private final int height;

    /**
     * textureManager and textureOptions are ignored here, unlike AndEngine's texture, which keeps
     * them for loading.
     */
    public AssetBitmapTexture(final TextureManager textureManager, final AssetManager assetManager, final String path, final TextureOptions textureOptions) throws IOException {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = assetManager.open(path)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        this.width = options.outWidth;
        this.height = options.outHeight;
    }

    @Override
    public void load() {
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}
