// Stand-in for the obfuscated mobile ads entry point (AdMob-style): initializes with a maximum ad content rating and holds this family's test switch.
package F;

import android.content.Context;

public final class a_2 {
    /** Test switch: when true, banner (F.g_2) and app-open (appopen.AdRequest2) loads of this stand-in fail. */
    public static boolean failLoads;

    private static volatile String maxAdContentRating;

    private a_2() {
    }

    /** Initializes mobile ads with the given maximum ad content rating ("G", "PG", "T", "MA"). */
    public static void a(Context context, String maxAdContentRating) {
        a_2.maxAdContentRating = maxAdContentRating;
    }

    /** The rating of the last initialization, or null before any. */
    public static String a() {
        return maxAdContentRating;
    }
}
