package com.privanex.soundmeter;

import android.content.Context;
import android.widget.Toast;

final class LayoutOrToastRunnable implements Runnable
{
    public final int type;
    final Object target;

    public LayoutOrToastRunnable(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 0 needs a MainActivity target and relayouts adContainer; any other type needs a
     * MeterUpdateHandler and shows a long toast.
     */
    public final void run()
    {
        switch(type)
        {

        case 0:
        	((MainActivity)target).adContainer.requestLayout();
    		return;

        default:
    		Context context = ((MeterUpdateHandler)target).owner.activity.context;
            Toast.makeText(context, context.getString(R.string.microphone_permission), Toast.LENGTH_LONG).show();
            return;
        }
    }
}
