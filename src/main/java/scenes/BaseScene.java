package scenes;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * Base of the app's scenes: the scene slides in from where prepare put it, and slides out to the
 * left when it is left.
 */
public class BaseScene extends Scene {

    static final float TRANSITION_SECONDS = 0.3f;

    /**
     * Puts the scene where its enter transition starts, offset pixels to the right.
     */
    public void prepare(float offset) {
        clearEntityModifiers();
        setPosition(offset, 0);
    }

    /**
     * Enter transition: slides the scene from where it stands into place.
     */
    public void applyTransition(IEaseFunction ease) {
        clearEntityModifiers();
        registerEntityModifier(new MoveModifier(TRANSITION_SECONDS, getX(), 0, getY(), 0, ease));
    }

    /**
     * Leave transition: slides the scene out to the left, from where the next prepare takes it.
     */
    public void beginTransition(IEaseFunction ease) {
        clearEntityModifiers();
        registerEntityModifier(new MoveModifier(TRANSITION_SECONDS, getX(), -480, getY(), 0, ease));
    }
}
