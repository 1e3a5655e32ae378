// Stand-in for AndEngine's AccelerationParticleInitializer: holds the acceleration range a particle starts with.
package org.andengine.entity.particle.initializer;

/**
 * Only stores the ranges; AndEngine's version sets each new particle's acceleration from them.
 */
public class AccelerationParticleInitializer<T> implements IParticleInitializer<T> {

    private final float minAccelerationX;
    private final float maxAccelerationX;
    private final float minAccelerationY;
    private final float maxAccelerationY;

    public AccelerationParticleInitializer(final float minAccelerationX, final float maxAccelerationX, final float minAccelerationY, final float maxAccelerationY) {
        this.minAccelerationX = minAccelerationX;
        this.maxAccelerationX = maxAccelerationX;
        this.minAccelerationY = minAccelerationY;
        this.maxAccelerationY = maxAccelerationY;
    }
}
