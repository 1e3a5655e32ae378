// Stand-in for AndEngine's ScaleParticleInitializer: holds the scale range a particle starts with.
package org.andengine.entity.particle.initializer;

public class ScaleParticleInitializer<T> implements IParticleInitializer<T> {

    private final float minScale;
    private final float maxScale;

    public ScaleParticleInitializer(final float minScale, final float maxScale) {
        this.minScale = minScale;
        this.maxScale = maxScale;
    }
}
