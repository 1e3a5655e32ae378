// Stand-in for AndEngine's IUpdateHandler: something the engine updates once per step.
package org.andengine.engine.handler;

public interface IUpdateHandler {

    /**
     * AndEngine's IUpdateHandler also declares reset(), which this one lacks.
     */
    void onUpdate(float pSecondsElapsed);
}
