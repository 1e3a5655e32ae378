// Stand-in for AndEngine's ITexture: a texture with a size that loads nothing.
package org.andengine.opengl.texture;

public interface ITexture {

    void load();

    int getWidth();

    int getHeight();
}
