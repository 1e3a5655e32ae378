// Stand-in for AndEngine's RotationParticleInitializer: holds the rotation range a particle starts with.
package org.andengine.entity.particle.initializer;

public class RotationParticleInitializer<T> implements IParticleInitializer<T> {

    private final float minRotation;
    private final float maxRotation;

    public RotationParticleInitializer(final float minRotation, final float maxRotation) {
        this.minRotation = minRotation;
        this.maxRotation = maxRotation;
    }
}
