// Stand-in for AndEngine's VertexBufferObjectManager: the engine-wide owner of vertex buffers (nothing to own without GL).
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
