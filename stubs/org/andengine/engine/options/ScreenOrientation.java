// Stand-in for AndEngine's ScreenOrientation: the orientation an engine is set up for.
package org.andengine.engine.options;

public enum ScreenOrientation {
    PORTRAIT_FIXED
}
