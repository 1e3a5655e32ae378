// Stand-in for AndEngine's FontManager: an empty handle passed to FontFactory.
package org.andengine.opengl.font;

public class FontManager {
}
