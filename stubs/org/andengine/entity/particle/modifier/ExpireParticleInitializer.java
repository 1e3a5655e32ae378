// Stand-in for AndEngine's ExpireParticleInitializer: holds how long a particle lives.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.particle.initializer.IParticleInitializer;

/**
 * Sits in the modifier package here; AndEngine's ExpireParticleInitializer is in the initializer
 * package.
 */
public class ExpireParticleInitializer<T> implements IParticleInitializer<T> {

    private final float lifeTime;

    public ExpireParticleInitializer(final float lifeTime) {
        this.lifeTime = lifeTime;
    }
}
