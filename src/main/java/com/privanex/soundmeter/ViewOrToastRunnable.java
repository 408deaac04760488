/*
 * Runnable whose type 0 makes MainActivity's unityBanner visible and whose other types show a long
 * no-sound toast, using the context reached from a ModeButtonSprite target. The target is cast per
 * branch, so it must match the type.
 */
package com.privanex.soundmeter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

final class ViewOrToastRunnable implements Runnable
{
    public final int type;
    final Object target;

    public ViewOrToastRunnable(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }

    public final void run()
    {
        switch(type)
        {
        default:
            Context context1 = ((ModeButtonSprite)target).owner.host.context;
            Toast.makeText(context1, context1.getString(R.string.no_sound), Toast.LENGTH_LONG).show();
            return;

        case 0:
        	((MainActivity)target).unityBanner.setVisibility(View.VISIBLE);
    		return;
    	
        }
    }
}
