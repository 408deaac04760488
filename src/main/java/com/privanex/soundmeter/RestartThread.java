package com.privanex.soundmeter;

/**
 * Thread that posts a runnable to the UI thread, then sleeps for 10ms.
 */
final class RestartThread extends Thread {

    final RestartConfirmListener owner;

    RestartThread(RestartConfirmListener owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        try {
            owner.owner.activity.runOnUiThread(
                    new DialogOrToastRunnable(this, 2));
            // The sleep runs after posting, so it delays only this thread's exit, not the posted
            // work.
            sleep(10L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
