// Stand-in for the maker's ads library: the home-ads overlay's listener (analytics events, the user's close, the overlay's dismissal).
package ads;

public interface AdCloseListener {
    void onEventStart(String category, String action);

    void onEventEnd(String category, String action);

    void onAdClosed();

    void onAdDismissed();
}
