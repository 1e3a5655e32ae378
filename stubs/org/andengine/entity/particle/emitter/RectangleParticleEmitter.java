// Stand-in for AndEngine's RectangleParticleEmitter: holds the emitting rectangle's centre and size.
package org.andengine.entity.particle.emitter;

public class RectangleParticleEmitter {

    private final float centerX;
    private final float centerY;
    private final float width;
    private final float height;

    public RectangleParticleEmitter(final float centerX, final float centerY, final float width, final float height) {
        this.centerX = centerX;
        this.centerY = centerY;
        this.width = width;
        this.height = height;
    }
}
