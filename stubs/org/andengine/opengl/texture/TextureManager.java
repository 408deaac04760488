// Stand-in for AndEngine's TextureManager: the engine-wide owner of textures (nothing to upload without GL).
package org.andengine.opengl.texture;

public class TextureManager {
}
