// Stand-in for AndEngine's Color: an RGBA value with components from 0 to 1.
package org.andengine.util.color;

/**
 * Components are final here and have no setters, unlike AndEngine's Color, which can be changed
 * after it is built.
 */
public class Color {
    private final float red;
    private final float green;
    private final float blue;
    private final float alpha;

    public Color(float red, float green, float blue) {
        this(red, green, blue, 1.0f);
    }

    public Color(float red, float green, float blue, float alpha) {
        this.red = red;
        this.green = green;
        this.blue = blue;
        this.alpha = alpha;
    }

    public float getRed() {
        return red;
    }

    public float getGreen() {
        return green;
    }

    public float getBlue() {
        return blue;
    }

    public float getAlpha() {
        return alpha;
    }
}
