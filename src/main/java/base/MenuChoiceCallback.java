package base;

/**
 * Callback of the in-game review window: 0 rated at or above the minimum rating, 1 rated below
 * it, 2 later.
 */
public interface MenuChoiceCallback {

    void onMenuChoice(int which);
}
