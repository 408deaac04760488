// Stand-in for the obfuscated app-open load error (AdMob-style): a code and a message.
package aderrors;

public final class AdError2 {
    public final int code;
    public final String message;

    public AdError2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
