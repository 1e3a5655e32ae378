// Stand-in for AndEngine's FixedStepPhysicsWorld: steps the world by 1/stepsPerSecond on every update.
package org.andengine.extension.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class FixedStepPhysicsWorld extends PhysicsWorld {

    private final float stepSeconds;

    public FixedStepPhysicsWorld(final int stepsPerSecond, final Vector2 gravity, final boolean allowSleep) {
        super(gravity, allowSleep);
        this.stepSeconds = 1f / stepsPerSecond;
    }

    @Override
    public void onUpdate(final float pSecondsElapsed) {
        // One step per update whatever time passed; AndEngine's version accumulates elapsed time
        // and may take several steps or none.
        super.onUpdate(stepSeconds);
    }
}
