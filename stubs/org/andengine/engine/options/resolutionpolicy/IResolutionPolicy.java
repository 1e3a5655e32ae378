// Stand-in for AndEngine's IResolutionPolicy: the type of the resolution setting in EngineOptions.
package org.andengine.engine.options.resolutionpolicy;

/**
 * AndEngine's IResolutionPolicy declares onMeasure, which this one lacks.
 */
public interface IResolutionPolicy {
}
