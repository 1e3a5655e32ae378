// Stand-in for AndEngine's Sprite: holds position, scale and its region's size; draws nothing.
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Draws nothing; AndEngine's Sprite renders its texture region.
 */
public class Sprite extends Entity {

    private final float width;
    private final float height;

    public Sprite(final float x, final float y, final ITextureRegion textureRegion, final VertexBufferObjectManager vbom) {
        setPosition(x, y);
        this.width = textureRegion.getWidth();
        this.height = textureRegion.getHeight();
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
