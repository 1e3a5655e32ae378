// Stand-in for the snow tutorial's RegisterXSwingEntityModifierInitializer: holds the sideways swing values a particle starts with.
package is.kul.tutorial.snow;

import org.andengine.entity.particle.initializer.IParticleInitializer;

public class RegisterXSwingEntityModifierInitializer<T> implements IParticleInitializer<T> {

    private final float duration;
    private final float fromValue;
    private final float toValue;
    private final float minAmplitude;
    private final float maxAmplitude;
    private final boolean randomStart;

    public RegisterXSwingEntityModifierInitializer(final float duration, final float fromValue, final float toValue, final float minAmplitude, final float maxAmplitude, final boolean randomStart) {
        this.duration = duration;
        this.fromValue = fromValue;
        this.toValue = toValue;
        this.minAmplitude = minAmplitude;
        this.maxAmplitude = maxAmplitude;
        this.randomStart = randomStart;
    }
}
