// Stand-in for AndEngine's FillResolutionPolicy: the "fill the screen" resolution setting.
package org.andengine.engine.options.resolutionpolicy;

/**
 * Measures nothing; AndEngine's version sizes the render view to fill its parent.
 */
public class FillResolutionPolicy implements IResolutionPolicy {
}
