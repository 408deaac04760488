// Stand-in for AndEngine's Text: a string entity with a fixed character capacity, sized by its font.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Size: each character is 0.6 x the font size wide and each line 1.2 x the font size high; the
 * width is that of the longest line ('\n' separates lines).
 */
public class Text extends Entity {
    private final Font font;
    private final int maxCharacters;
    private final VertexBufferObjectManager vertexBufferObjectManager;
    private CharSequence text;

    public Text(float x, float y, Font font, CharSequence text, int maxCharacters,
            VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y);
        this.font = font;
        this.maxCharacters = maxCharacters;
        this.vertexBufferObjectManager = vertexBufferObjectManager;
        setText(text);
    }

    public CharSequence getText() {
        return text;
    }

    /** Replaces the text and re-measures; a text longer than the capacity throws IllegalArgumentException. */
    public void setText(CharSequence text) {
        if (text.length() > maxCharacters) {
            throw new IllegalArgumentException("Text of " + text.length()
                    + " characters exceeds the capacity of " + maxCharacters);
        }
        this.text = text;
        int lines = 1;
        int longest = 0;
        int current = 0;
        for (int i = 0; i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                lines++;
                current = 0;
            } else {
                current++;
                longest = Math.max(longest, current);
            }
        }
        setSize(longest * font.getSize() * 0.6f, lines * font.getSize() * 1.2f);
    }
}
