// Stand-in for AndEngine's TextureOptions: the named texture settings, which change nothing here.
package org.andengine.opengl.texture;

public class TextureOptions {

    public static final TextureOptions BILINEAR = new TextureOptions();
    public static final TextureOptions REPEATING_BILINEAR_PREMULTIPLYALPHA = new TextureOptions();
}
