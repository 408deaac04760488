package com.privanex.soundmeter;

import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;

/**
 * Text that remembers its anchor point so it can be re-aligned after the text changes, and that
 * shrinks to fit the 480 px width.
 */
public class LoadingText extends Text {

    //Float that holds the scale of the text
    float scale;

    // X and Y value without modifier changes
    float x;
    float y;

    public LoadingText(MainActivity activity, float text, float posY, String label, Font font) {
        // The character capacity is fixed here from a string resource's length. Later setText
        // calls must stay within it.
        super(text, posY, font, label, activity.getResources().getString(R.string.label_capacity).length(), activity.vertexBufferManager);
        scale = 1.0f;

        // Setting initial values
        x = text;
        y = posY;

        // Set center for scaling
        this.setScaleCenter(this.getWidth() / 2f, this.getHeight() / 2f);

        // Checks if the text is too long and shrinks to fit
        if (this.getWidth() > 480 * 0.95f)
        {
            // Example: a 600 px label gets scale 456 / 600 = 0.76, which fills 95% of 480 px.
            scale = (480 * 0.95f) / this.getWidth();
        }

        // Sets the scale of the text
        this.setScale(scale);

        // Creates move modifiers and move-out modifiers
        HideTextModifier moveout = new HideTextModifier(this, activity.easeOut);
        TextMoveModifier position = new TextMoveModifier(this, activity.easeOut);
    }

    /**
     * Hidden text also skips updates, so its modifiers pause until it is shown again.
     */
    public final void setHidden(boolean x) {
        setVisible(!x);
        setIgnoreUpdate(x);
    }

    /**
     * 0 makes x the left edge, 1 centres the text on x, and 2 makes x the right edge. Any other
     * value only changes the text. Placement uses the unscaled width.
     */
    public final void setTextAligned(int i, String text) {
        //Set text and position

        setText(text);
        if (i == 0) // top-left
        {
            this.setPosition(x, y);
        }

        if (i == 1) // Centered
        {
            this.setPosition(x - this.getWidth() / 2f, y);
        }
        if (i == 2) // top-right
        {
            this.setPosition(x - this.getWidth(), y);
        }
    }

    @Override
    public boolean onAreaTouched(TouchEvent event, float localX, float localY) {
        boolean down = event.isActionDown();
        if (!down) {
            event.isActionUp();
        }
        return true;
    }
}
