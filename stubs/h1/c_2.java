// Stand-in for the obfuscated consent-obtained listener; it is also a form-dismissed listener, so it can be given where h1.e_2 is asked for.
package h1;

public interface c_2 extends e_2 {
    @Override
    void a();
}
