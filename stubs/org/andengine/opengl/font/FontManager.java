// Stand-in for AndEngine's FontManager: the engine-wide owner of fonts (nothing to manage without GL).
package org.andengine.opengl.font;

public class FontManager {
}
