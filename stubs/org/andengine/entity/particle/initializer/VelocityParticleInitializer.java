// Stand-in for AndEngine's VelocityParticleInitializer: holds the velocity range a particle starts with.
package org.andengine.entity.particle.initializer;

/**
 * Only stores ranges; AndEngine's sets each particle's velocity from them.
 */
public class VelocityParticleInitializer<T> implements IParticleInitializer<T> {

    private final float minVelocityX;
    private final float maxVelocityX;
    private final float minVelocityY;
    private final float maxVelocityY;

    public VelocityParticleInitializer(final float minVelocityX, final float maxVelocityX, final float minVelocityY, final float maxVelocityY) {
        this.minVelocityX = minVelocityX;
        this.maxVelocityX = maxVelocityX;
        this.minVelocityY = minVelocityY;
        this.maxVelocityY = maxVelocityY;
    }
}
