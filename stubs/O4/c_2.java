// Stand-in for the obfuscated full-screen content callback (AdMob-style): u() shown, p() dismissed, r(error) failed to show.
package O4;

public abstract class c_2 {
    public c_2() {
    }

    /** The ad was dismissed. */
    public void p() {
    }

    /** The ad failed to show. */
    public void r(m0.b_2 error) {
    }

    /** The ad was shown. */
    public void u() {
    }
}
