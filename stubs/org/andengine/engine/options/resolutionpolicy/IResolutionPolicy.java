// Stand-in for AndEngine's IResolutionPolicy: how the render view sizes itself (no rendering here).
package org.andengine.engine.options.resolutionpolicy;

public interface IResolutionPolicy {
}
