// Stand-in for AndEngine's EaseCubicOut: cubic ease-out, 1 - (1 - t)^3.
package org.andengine.util.modifier.ease;

public final class EaseCubicOut implements IEaseFunction {
    private static final EaseCubicOut INSTANCE = new EaseCubicOut();

    private EaseCubicOut() {
    }

    public static EaseCubicOut getInstance() {
        return INSTANCE;
    }

    @Override
    public float getPercentage(float secondsElapsed, float duration) {
        // Returning 1 for a non-positive duration and clamping the ratio to 0..1 are this stub's
        // own; AndEngine divides without either check.
        if (duration <= 0) {
            return 1.0f;
        }
        float rest = 1.0f - Math.min(1.0f, Math.max(0.0f, secondsElapsed / duration));
        return 1.0f - rest * rest * rest;
    }
}
