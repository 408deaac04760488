// Stand-in for the obfuscated privacy options form dismissed listener: does nothing.
package j0;

public final class e_2 implements h1.e_2 {
    public e_2() {
    }

    @Override
    public void a() {
    }
}
