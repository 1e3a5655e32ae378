// Stand-in for AndEngine's IParticleModifier: the type of the changes a particle system applies to particles over time.
package org.andengine.entity.particle.modifier;

public interface IParticleModifier<T> {
}
