package util;

import java.util.Random;

/**
 * One Random shared by the whole app.
 */
public final class RandomHolder {

    public static final Random random = new Random();

    private RandomHolder() {
    }
}
