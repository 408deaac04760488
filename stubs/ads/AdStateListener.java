// Stand-in for the maker's ads library: the home banner's listener (analytics reports and the end of its flow).
package ads;

public interface AdStateListener {
    void reportPrimary(String category, String action);

    void reportSecondary(String category, String action);

    void finishFlow();
}
