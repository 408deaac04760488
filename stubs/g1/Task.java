// Stand-in for the obfuscated asynchronous task (Google Play services style): completes once; completion listeners are called posted on the main looper.
package g1;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class Task<T> {
    private final List<d_2> listeners = new ArrayList<>();
    private boolean complete;
    private boolean successful;

    protected Task() {
    }

    /** Adds a completion listener: called (posted) when the task completes, or at once (posted) if it has. */
    public Task<T> b(d_2 listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        post(listener);
        return this;
    }

    /** Whether the task completed successfully. */
    public synchronized boolean m() {
        return complete && successful;
    }

    /** Completes the task (once) and calls the listeners added so far. */
    protected void complete(boolean successful) {
        List<d_2> toCall;
        synchronized (this) {
            if (complete) {
                return;
            }
            complete = true;
            this.successful = successful;
            toCall = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (d_2 listener : toCall) {
            post(listener);
        }
    }

    private void post(d_2 listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }
}
