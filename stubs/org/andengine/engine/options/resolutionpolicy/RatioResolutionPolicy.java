// Stand-in for AndEngine's RatioResolutionPolicy: keeps the view at the given width/height ratio.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy implements IResolutionPolicy {
    private final float ratio;

    public RatioResolutionPolicy(float width, float height) {
        this.ratio = width / height;
    }
}
