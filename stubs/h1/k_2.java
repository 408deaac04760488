// Stand-in for the obfuscated consent form loaded listener.
package h1;

public interface k_2 {
    void a(d_2 form);
}
