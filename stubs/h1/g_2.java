// Stand-in for the obfuscated consent error: a message.
package h1;

public final class g_2 {
    public final String message;

    public g_2(String message) {
        this.message = message;
    }
}
