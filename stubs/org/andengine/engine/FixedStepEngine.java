// Stand-in for AndEngine's FixedStepEngine: the engine loop at a given number of steps per second.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class FixedStepEngine extends Engine {

    public FixedStepEngine(final EngineOptions engineOptions, final int stepsPerSecond) {
        super(engineOptions, stepsPerSecond);
    }
}
