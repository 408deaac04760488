// Stand-in for the obfuscated full-screen show error (AdMob-style): a code and a message.
package m0;

public final class b_2 {
    public final int code;
    public final String message;

    public b_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
