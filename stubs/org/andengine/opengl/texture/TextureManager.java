// Stand-in for AndEngine's TextureManager: an empty handle passed to textures.
package org.andengine.opengl.texture;

public class TextureManager {
}
