/*
 * Background thread that pauses 10 ms, then polls MainActivity every 500 ms until appOpenAdLoaded
 * and adBannerLoaded are both true or ten polls have passed. It then switches the engine to
 * startScene, shows ads and calls onStartSceneShown. An interrupt during either wait ends the
 * thread without changing the scene.
 */
package com.privanex.soundmeter;

final class EngineWaitThread extends Thread
{
    final MainActivity activity;

    EngineWaitThread(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public final void run()
    {
        int i = 0;
        try
        {
        	Thread.sleep(10L);
        } catch (InterruptedException interruptedexception)
        {
        	interruptedexception.printStackTrace();
            return;
        }
        try
        {
            // Waits up to ten half-second steps for both flags before showing the start scene
            do
            {
                MainActivity mainactivity;
                // Once i reaches 10 the flags are no longer checked, so the scene is shown after
                // about 5 s even if no ad has loaded.
                if(i < 10)
                {
                	Thread.sleep(500L);
                	mainactivity = activity;
                    if(!mainactivity.appOpenAdLoaded || !mainactivity.adBannerLoaded)
                    {
                        i++;
                        continue;
                    }
                }
                mainactivity = activity;
                // A null engine skips the scene switch, and the thread simply ends.
                if(mainactivity.mEngine != null)
                {
                    mainactivity.mEngine.setScene(mainactivity.startScene);
                    mainactivity.currentSceneName = "startScene";
                    mainactivity.showAdsByPriority();
                    mainactivity.onStartSceneShown();
                }
                return;
            } while(true);
        }
        catch(InterruptedException interruptedexception)
        {
        	interruptedexception.printStackTrace();
        }
    }
}
