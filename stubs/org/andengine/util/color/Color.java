// Stand-in for AndEngine's Color: holds red, green and blue as 0..1 floats.
package org.andengine.util.color;

/**
 * Unlike AndEngine's Color, no alpha is held.
 */
public class Color {

    private final float red;
    private final float green;
    private final float blue;

    public Color(final float red, final float green, final float blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }
}
