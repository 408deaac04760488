// Stand-in for the obfuscated banner ad listener (AdMob-style): t() on a load, p(error) on a failed load.
package F;

public abstract class e_2 {
    public e_2() {
    }

    /** The banner failed to load. */
    public void p(m0.l_2 error) {
    }

    /** The banner loaded. */
    public void t() {
    }
}
