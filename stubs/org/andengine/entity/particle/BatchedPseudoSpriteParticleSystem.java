// Stand-in for AndEngine's BatchedPseudoSpriteParticleSystem: holds its emitter, rates, initializers and modifiers; spawns and draws nothing.
package org.andengine.entity.particle;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.particle.data.BatchedPseudoSpriteParticle;
import org.andengine.entity.particle.emitter.RectangleParticleEmitter;
import org.andengine.entity.particle.initializer.IParticleInitializer;
import org.andengine.entity.particle.modifier.IParticleModifier;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class BatchedPseudoSpriteParticleSystem extends Entity {

    private final RectangleParticleEmitter emitter;
    private final float minRate;
    private final float maxRate;
    private final int maxParticles;
    private final ITextureRegion textureRegion;
    private final ArrayList<IParticleInitializer<BatchedPseudoSpriteParticle>> initializers = new ArrayList<>();
    private final ArrayList<IParticleModifier<BatchedPseudoSpriteParticle>> modifiers = new ArrayList<>();
    private int blendSource;
    private int blendDestination;

    /**
     * vbom is ignored; AndEngine's system builds its sprite batch buffer from it.
     */
    public BatchedPseudoSpriteParticleSystem(final RectangleParticleEmitter emitter, final float minRate, final float maxRate, final int maxParticles, final ITextureRegion textureRegion, final VertexBufferObjectManager vbom) {
        this.emitter = emitter;
        this.minRate = minRate;
        this.maxRate = maxRate;
        this.maxParticles = maxParticles;
        this.textureRegion = textureRegion;
    }

    /**
     * Only stored; AndEngine applies it as the GL blend function when drawing particles.
     */
    public void setBlendFunction(final int blendSource, final int blendDestination) {
        this.blendSource = blendSource;
        this.blendDestination = blendDestination;
    }

    public void addParticleInitializer(final IParticleInitializer<BatchedPseudoSpriteParticle> initializer) {
        initializers.add(initializer);
    }

    public void addParticleModifier(final IParticleModifier<BatchedPseudoSpriteParticle> modifier) {
        modifiers.add(modifier);
    }
}
