// Stand-in for the obfuscated load error (AdMob-style): a code and a message.
package m0;

public final class l_2 {
    public final int code;
    public final String message;

    public l_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
