// Stand-in for the obfuscated consent form dismissed listener.
package h1;

public interface e_2 {
    void a();
}
