// Stand-in for AndEngine's GLState: the GL state handed to draw hooks; it only records what is asked of it.
package org.andengine.opengl.util;

public class GLState {
    private boolean ditherEnabled;

    public void enableDither() {
        ditherEnabled = true;
    }
}
