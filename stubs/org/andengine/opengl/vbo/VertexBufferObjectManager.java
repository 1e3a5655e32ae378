// Stand-in for AndEngine's VertexBufferObjectManager: an empty handle passed to entities.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
