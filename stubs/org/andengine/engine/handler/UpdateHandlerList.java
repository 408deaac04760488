// Stand-in for AndEngine's UpdateHandlerList: the update handlers of an engine or an entity, each once.
package org.andengine.engine.handler;

import java.util.ArrayList;

public class UpdateHandlerList {
    private final ArrayList<IUpdateHandler> handlers = new ArrayList<IUpdateHandler>();

    public void add(IUpdateHandler handler) {
        if (!handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public boolean remove(IUpdateHandler handler) {
        return handlers.remove(handler);
    }

    /** Handlers removed by an earlier handler in the same pass are skipped; new ones run from the next pass. */
    public void onUpdate(float secondsElapsed) {
        for (IUpdateHandler handler : new ArrayList<IUpdateHandler>(handlers)) {
            if (handlers.contains(handler)) {
                handler.onUpdate(secondsElapsed);
            }
        }
    }
}
