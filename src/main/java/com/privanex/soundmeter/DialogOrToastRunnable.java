package com.privanex.soundmeter;

import android.app.AlertDialog;
import android.content.Context;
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
     * The target class depends on type: 0 needs MainActivity, 1 a ShowDialogClickListener, any
     * other a RestartThread. A mismatch throws ClassCastException.
     */
    public final void run()
    {
        switch(type)
        {

        case 0:
        	((MainActivity)target).yandexBanner.setVisibility(0);
    		return;

        case 1:
    		Context context = ((MeterUpdateHandler)target).owner.activity.context;
            Toast.makeText(context, context.getString(2131623981), 1).show();
            return;

        default:
    		AlertDialog.Builder alertdialogbuilder = new AlertDialog.Builder(((RestartThread)target).owner.owner.activity);
    	    alertdialogbuilder.setTitle(2131624142);
    	    // The text sits in a scroll view so a long message can scroll inside the dialog.
    	    ScrollView scrollview = new ScrollView(((RestartThread)target).owner.owner.activity.getApplicationContext());
    	    TextView textview = new TextView(((RestartThread)target).owner.owner.activity);
    	    textview.setText(2131624143);
    	    scrollview.addView(textview);
    	    alertdialogbuilder.setView(scrollview);
    	    alertdialogbuilder.setPositiveButton(2131624148, new ConfirmClickListener(((RestartThread)target).owner.owner.activity));
    	    alertdialogbuilder.setNegativeButton(2131624092, new NoOpClickListener());
    	    // However the dialog closes, this listener runs showAdsByPriority and sets the scene
    	    // name back to startScene.
    	    alertdialogbuilder.setOnDismissListener(new SceneResetDismissListener(((RestartThread)target).owner.owner.activity));
    	    ((RestartThread)target).owner.owner.activity.hideBanners();
    	    ((RestartThread)target).owner.owner.activity.currentSceneName = "alertDialogScene";
    	    // currentSceneName stays alertDialogScene until that dismiss listener resets it.
    	    alertdialogbuilder.show();
        }
    }
}
