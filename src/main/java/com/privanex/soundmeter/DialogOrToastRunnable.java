/*
 * Runnable that does one of three UI actions picked by type on whatever thread runs it: it shows
 * the Yandex banner view, shows a long no-sound toast, or builds and shows the withdraw-consent
 * dialog. The target is stored untyped and cast inside each branch.
 */
package com.privanex.soundmeter;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

final class DialogOrToastRunnable implements Runnable
{
    public final int type;
    final Object target;

    public DialogOrToastRunnable(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }

    /**
     * The target class depends on type: 0 needs MainActivity, 1 a MeterUpdateHandler, any
     * other a RestartThread. A mismatch throws ClassCastException.
     */
    public final void run()
    {
        switch(type)
        {

        case 0:
        	((MainActivity)target).yandexBanner.setVisibility(View.VISIBLE);
    		return;

        case 1:
    		Context context = ((MeterUpdateHandler)target).owner.activity.context;
            Toast.makeText(context, context.getString(R.string.no_sound), Toast.LENGTH_LONG).show();
            return;

        default:
    		MainActivity activity = ((RestartThread)target).owner.owner.activity;
    		AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(activity);
    	    alertdialogbuilder.setTitle(R.string.withdraw_title);
    	    // The scroll view lets long withdraw text stay readable on small screens.
    	    ScrollView scrollview = new ScrollView(activity.getApplicationContext());
    	    TextView textview = new TextView(activity);
    	    textview.setText(R.string.withdraw_text);
    	    scrollview.addView(textview);
    	    alertdialogbuilder.setView(scrollview);
    	    alertdialogbuilder.setPositiveButton(R.string.withdraw_yes, new ConfirmClickListener(activity));
    	    alertdialogbuilder.setNegativeButton(R.string.withdraw_no, new NoOpClickListener());
    	    // On dismissal, whether by either button or by back, SceneResetDismissListener shows
    	    // ads again and resets the scene name to startScene.
    	    alertdialogbuilder.setOnDismissListener(new SceneResetDismissListener(activity));
    	    // Banners are hidden and the scene name is set to alertDialogScene before show(), and
    	    // the dismiss listener restores both.
    	    activity.hideBanners();
    	    activity.currentSceneName = "alertDialogScene";
    	    alertdialogbuilder.show();
        }
    }
}
