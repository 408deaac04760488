// Stand-in for AndEngine's IEaseFunction: maps elapsed time over a duration to a progress from 0 to 1.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
    float getPercentage(float secondsElapsed, float duration);
}
