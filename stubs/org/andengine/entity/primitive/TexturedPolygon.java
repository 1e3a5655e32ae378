// Stand-in for a textured polygon entity: holds its vertices and texture region; draws nothing.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class TexturedPolygon extends Entity {

    private final float[] vertexXs;
    private final float[] vertexYs;
    private final ITextureRegion textureRegion;

    public TexturedPolygon(final float x, final float y, final float[] vertexXs, final float[] vertexYs, final ITextureRegion textureRegion, final VertexBufferObjectManager vbom) {
        setPosition(x, y);
        this.vertexXs = vertexXs;
        this.vertexYs = vertexYs;
        this.textureRegion = textureRegion;
    }
}
