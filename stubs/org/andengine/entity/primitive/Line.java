// Stand-in for AndEngine's Line: holds its two ends and width; draws nothing.
package org.andengine.entity.primitive;

import org.andengine.entity.Entity;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Line extends Entity {

    private float x1;
    private float y1;
    private float x2;
    private float y2;
    private float lineWidth;

    public Line(final float x1, final float y1, final float x2, final float y2, final VertexBufferObjectManager vbom) {
        this(x1, y1, x2, y2, 1, vbom);
    }

    public Line(final float x1, final float y1, final float x2, final float y2, final float lineWidth, final VertexBufferObjectManager vbom) {
        setPosition(x1, y1, x2, y2);
        this.lineWidth = lineWidth;
    }

    /**
     * Leaves the entity's x and y untouched; AndEngine's Line also moves its position to (x1, y1).
     */
    public void setPosition(final float x1, final float y1, final float x2, final float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public void setLineWidth(final float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getX1() {
        return x1;
    }

    public float getY1() {
        return y1;
    }

    public float getX2() {
        return x2;
    }

    public float getY2() {
        return y2;
    }
}
