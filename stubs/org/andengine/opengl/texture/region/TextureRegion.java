// Stand-in for AndEngine's TextureRegion: holds its width and height.
package org.andengine.opengl.texture.region;

/**
 * Unlike AndEngine's TextureRegion, no texture or position is held, so no texture coordinates
 * exist.
 */
public class TextureRegion implements ITextureRegion {

    private float width;
    private float height;

    public TextureRegion(final float width, final float height) {
        this.width = width;
        this.height = height;
    }

    public void setTextureWidth(final float width) {
        this.width = width;
    }

    public void setTextureHeight(final float height) {
        this.height = height;
    }

    @Override
    public float getWidth() {
        return width;
    }

    @Override
    public float getHeight() {
        return height;
    }
}
