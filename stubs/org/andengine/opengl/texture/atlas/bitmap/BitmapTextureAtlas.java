// Stand-in for AndEngine's BitmapTextureAtlas: holds its size; uploads nothing.
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas implements ITexture {

    final TextureManager textureManager;
    final TextureOptions textureOptions;
    private final int width;
    private final int height;

    public BitmapTextureAtlas(final TextureManager textureManager, final int width, final int height, final TextureOptions textureOptions) {
        this.textureManager = textureManager;
        this.textureOptions = textureOptions;
        this.width = width;
        this.height = height;
    }

    /**
     * In AndEngine, load() hands the atlas to its TextureManager for upload; here it does nothing.
     */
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
