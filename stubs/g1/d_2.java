// Stand-in for the obfuscated task completion listener.
package g1;

public interface d_2 {
    void onComplete(Task task);
}
