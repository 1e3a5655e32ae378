// Stand-in for AndEngine's IParticleInitializer: the type of the values a particle system starts particles with.
package org.andengine.entity.particle.initializer;

public interface IParticleInitializer<T> {
}
