// Stand-in for the obfuscated consent failure listener (a form load or an information update failed).
package h1;

public interface j_2 {
    void a(g_2 error);
}
