package com.privanex.soundmeter;

import android.content.Context;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;

final class StartupRunnable
        implements Runnable
{

    public final int type;
    final Object target;

    public StartupRunnable(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }

    /**
     * Runs on the UI thread. Type 0 expects a UiDispatchThread wrapping a MainActivity, type 1 a
     * LevelUpdateHandler, any other a UiDispatchThread wrapping a ShowDialogClickListener.
     */
    public final void run()
    {
        switch(type)
        {
        case 0:
            MainActivity mainactivity = (MainActivity)((UiDispatchThread)target).target;
            // When consentInformation.a() returns false, only the unity interstitial and banner are
            // set up.
            if(mainactivity.consentInformation.a())
            {
                mainactivity.configureMobileAds();
            } else
            {
                mainactivity.loadUnityInterstitial();
                mainactivity.createUnityBanner();
            }
            // Analytics is created only for consentMode 1 or 2; 0 or 3 and above leave the field
            // untouched.
            if(mainactivity.consentMode > 0 && mainactivity.consentMode < 3)
            {
                mainactivity.analytics = FirebaseAnalytics.getInstance(mainactivity.context);
            }
            break;

        case 1:
            Context context = ((LevelUpdateHandler)target).scene.activity.context;
            Toast.makeText(context, context.getString(R.string.no_sound), Toast.LENGTH_LONG).show();
            break;

        default:
            MainActivity activity = ((ShowDialogClickListener)((UiDispatchThread)target).target).holder.activity.context;
            j0.e_2 listener = new j0.e_2();
            Z0.a_2.a(activity).c().e(activity, listener);
            break;

        }
    }
}
