// Stand-in for AndEngine's TextureRegionFactory: makes a region covering a whole texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegionFactory {

    public static TextureRegion extractFromTexture(final ITexture texture) {
        return new TextureRegion(texture.getWidth(), texture.getHeight());
    }
}
