// Stand-in for the maker's ads library: the home-ads overlay, an engine entity that loads (answer posted on the main looper), shows until closed, and reports through its AdCloseListener.
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.andengine.entity.Entity;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.texture.region.TextureRegion;

public class AdOverlay extends Entity {
    /** Test switch: when true, overlay loads fail (isReady() stays false). */
    public static boolean failLoads;

    private static final String EVENT_CATEGORY = "home_ads";

    private final AdCloseListener listener;
    private volatile boolean loading;
    private volatile boolean ready;
    private volatile boolean showing;

    public AdOverlay(Activity activity, Font font, TextureRegion textureRegion, Scene scene,
            AdCloseListener listener) {
        super();
        this.listener = listener;
        setVisible(false);
    }

    /** Loads the overlay's ads: isLoading() until the posted answer, then isReady() unless {@link #failLoads}. */
    public void load() {
        loading = true;
        boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = !fail;
            loading = false;
        });
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isReady() {
        return ready;
    }

    /** Shows the overlay (ready or not: unloaded it shows its offline content) until close(); reports onEventStart("home_ads", "shown"). */
    public void show() {
        if (showing) {
            return;
        }
        showing = true;
        setVisible(true);
        if (listener != null) {
            listener.onEventStart(EVENT_CATEGORY, "shown");
        }
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isShown() {
        return showing;
    }

    /** Hides a showing overlay; reports onEventEnd("home_ads", "closed"), then onAdDismissed(). Does nothing when not showing. */
    public void close() {
        if (!showing) {
            return;
        }
        showing = false;
        setVisible(false);
        if (listener != null) {
            listener.onEventEnd(EVENT_CATEGORY, "closed");
            listener.onAdDismissed();
        }
    }

    /** What the overlay's own close button does when the user touches it: onAdClosed(). */
    public void onCloseClicked() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    public void setButtonMode(int mode) {
    }

    public void setOfflineMode(int mode) {
    }
}
