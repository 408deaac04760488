// Stand-in for AndEngine's TimerHandler: an update handler that calls its callback once the time has passed.
package org.andengine.engine.handler.timer;

import org.andengine.engine.handler.IUpdateHandler;

public class TimerHandler implements IUpdateHandler {
    private final float timerSeconds;
    private final boolean autoReset;
    private final ITimerCallback callback;
    private float secondsElapsed;
    private boolean triggered;

    public TimerHandler(float timerSeconds, ITimerCallback callback) {
        this(timerSeconds, false, callback);
    }

    public TimerHandler(float timerSeconds, boolean autoReset, ITimerCallback callback) {
        this.timerSeconds = timerSeconds;
        this.autoReset = autoReset;
        this.callback = callback;
    }

    @Override
    public void onUpdate(float seconds) {
        if (triggered) {
            return;
        }
        secondsElapsed += seconds;
        if (secondsElapsed < timerSeconds) {
            return;
        }
        if (autoReset) {
            // Keep the overshoot so that a repeating timer does not drift.
            secondsElapsed = timerSeconds > 0 ? secondsElapsed - timerSeconds : 0;
        } else {
            triggered = true;
        }
        callback.onTimePassed(this);
    }

    @Override
    public void reset() {
        secondsElapsed = 0;
        triggered = false;
    }
}
