// Stand-in for AndEngine's AlphaParticleModifier: holds the time span and alpha range of a fade.
package org.andengine.entity.particle.modifier;

public class AlphaParticleModifier<T> implements IParticleModifier<T> {

    private final float fromTime;
    private final float toTime;
    private final float fromAlpha;
    private final float toAlpha;

    public AlphaParticleModifier(final float fromTime, final float toTime, final float fromAlpha, final float toAlpha) {
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }
}
