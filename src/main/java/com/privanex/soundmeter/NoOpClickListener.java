/*
 * Do-nothing dialog listener; as the withdraw dialog's negative button, it simply lets the dialog
 * close.
 */
package com.privanex.soundmeter;

import android.content.DialogInterface;

final class NoOpClickListener
    implements android.content.DialogInterface.OnClickListener
{


    NoOpClickListener()
    {
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
