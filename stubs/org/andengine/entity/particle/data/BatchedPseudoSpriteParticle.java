// Stand-in for AndEngine's BatchedPseudoSpriteParticle: only the particle type named by the initializers.
package org.andengine.entity.particle.data;

public class BatchedPseudoSpriteParticle {
}
