package ui;

import base.MenuChoiceCallback;

/**
 * The review window's callback under its older name: a choice is handed to onButtonPressed.
 */
public interface ButtonPressListener extends MenuChoiceCallback {

    void onButtonPressed(int index);

    @Override
    default void onMenuChoice(int which) {
        onButtonPressed(which);
    }
}
