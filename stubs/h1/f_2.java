// Stand-in for the obfuscated consent information update listener (the update was answered).
package h1;

public interface f_2 {
    void a();
}
