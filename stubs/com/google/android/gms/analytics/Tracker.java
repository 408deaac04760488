// Stand-in for a Google Analytics tracker: records the hits it is sent (readable by tests).
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Tracker {
    /** Test readout: every hit sent, in order (copies of the maps given). */
    public final List<Map<String, String>> sentHits = Collections.synchronizedList(new ArrayList<>());

    Tracker() {
    }

    public void send(Map<String, String> hit) {
        sentHits.add(new HashMap<>(hit));
    }
}
