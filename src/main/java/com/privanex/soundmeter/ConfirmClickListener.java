/*
 * Positive-button handler of the withdraw dialog: it sets consentMode to 2 before savePreferences,
 * so the saved state carries the new mode, then records the consent_withdrawn string as the
 * consent result.
 */
package com.privanex.soundmeter;

import android.content.DialogInterface;

final class ConfirmClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final MainActivity activity;

    ConfirmClickListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.consentMode = 2;
        activity.savePreferences();
        String s = activity.getResources().getString(R.string.consent_withdrawn);
        activity.saveConsentResult(s);
    }
}
