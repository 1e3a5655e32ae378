// Stand-in for AndEngine's Camera: holds the visible scene rectangle and rotation; renders nothing.
package org.andengine.engine.camera;

public class Camera {

    private final float x;
    private final float y;
    private final float width;
    private final float height;
    private float sceneRotation;

    public Camera(final float x, final float y, final float width, final float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    /**
     * Stored only; AndEngine's Camera also rotates the drawn scene by it.
     */
    public void setCameraSceneRotation(final float rotation) {
        this.sceneRotation = rotation;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
