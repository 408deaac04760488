/*
 * Worker thread that hands one StartupRunnable to the UI thread, choosing target and runnable type
 * by its own type. It passes itself as that runnable's target, so the runnable reads the original
 * target back through it.
 */
package com.privanex.soundmeter;

final class UiDispatchThread extends Thread
{
    public final int type;
    final Object target;

    public UiDispatchThread(Object target, int type)
    {
        super();
        this.type = type;
        this.target = target;
    }

    /**
     * Type 0 waits 1 ms, then posts StartupRunnable type 0 to a MainActivity; any other type posts
     * type 2 through a ShowDialogClickListener target, then sleeps 10 ms.
     */
    public final void run()
    {
        switch(type)
        {

        default:
            try
            {
                ((ShowDialogClickListener) target).holder.activity.runOnUiThread(new StartupRunnable(this, 2));
                Thread.sleep(10L);
            }
            catch(InterruptedException interruptedexception)
            {
                interruptedexception.printStackTrace();
            }
            return;

        case 0:
            try
            {
                Thread.sleep(1L);
                ((MainActivity) target).runOnUiThread(new StartupRunnable(this, 0));
            }
            catch(InterruptedException interruptedexception)
            {
                // An interrupted 1 ms sleep skips the post, so StartupRunnable type 0 never runs.
                interruptedexception.printStackTrace();
            }
            return;
        }
    }
}
