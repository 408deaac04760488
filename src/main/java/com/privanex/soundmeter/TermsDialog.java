/*
 * Builds and shows the terms and conditions dialog, whose behaviour depends on the activity's
 * consentMode. With consentMode 0 the dialog cannot be cancelled, offers only the accept button,
 * and sets bypassDismiss so that DismissRestartListener leaves ads and the scene name untouched.
 * Any other mode adds a Cancel button, and dismissing then brings back the ads and the start
 * scene. Accepting through AcceptClickListener sets consentMode to 1.
 */
package com.privanex.soundmeter;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

/**
 * Terms and Conditions dialog for the sound level meter app.
 */
public final class TermsDialog {

    final MainActivity activity;
    AlertDialog dialog;
    /**
     * Read by DismissRestartListener; while true, dismissing the dialog neither restores ads nor
     * resets the scene name.
     */
    boolean bypassDismiss;

    public TermsDialog(MainActivity activity) {
        this.activity = activity;
        this.dialog = null;
        bypassDismiss = false;
    }

    public final void show2() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.activity);
        builder.setTitle(R.string.termsAndConditions);

        if (activity.consentMode == 0) {
            builder.setCancelable(false);
        }

        // The scroll view wraps a vertical layout, so long terms text can scroll inside the
        // dialog.
        final ScrollView scrollLayout = new ScrollView(activity.getApplicationContext());
        LinearLayout linearLayout = new LinearLayout(activity.getApplicationContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollLayout.addView(linearLayout);

        TextView mainTextView = new TextView(activity.activity);
        mainTextView.setText(R.string.termsandcondionstxt);
        linearLayout.addView(mainTextView);

        TextView agreementTextView = new TextView(activity.activity);
        agreementTextView.setText(R.string.termsagreement);
        agreementTextView.setOnClickListener(new AgreeClickListener(this));
        linearLayout.addView(agreementTextView);

        TextView mozillaTextView = new TextView(activity.activity);
        mozillaTextView.setText(R.string.termsMozilla);
        linearLayout.addView(mozillaTextView);

        TextView policyTextView = new TextView(activity.activity);
        // The leading newline puts a blank line above the link, and the underline span covers the
        // whole string, from 0 to its length.
        SpannableString policyUnderlined = new SpannableString("\nPrivacy Policy");
        policyUnderlined.setSpan(new UnderlineSpan(), 0, policyUnderlined.length(), 0);
        policyTextView.setText(policyUnderlined);
        policyTextView.setOnClickListener(new OpenUrlClickListener(this));
        linearLayout.addView(policyTextView);

        TextView eulaTextView = new TextView(activity.activity);
        SpannableString eulaUnderlined = new SpannableString("EULA");
        eulaUnderlined.setSpan(new UnderlineSpan(), 0, eulaUnderlined.length(), 0);
        eulaTextView.setText(eulaUnderlined);
        eulaTextView.setOnClickListener(new EulaClickListener(this));
        linearLayout.addView(eulaTextView);

        builder.setView(scrollLayout);
        builder.setPositiveButton("I accept", new AcceptClickListener(this));

        if (activity.consentMode != 0) {
            builder.setNegativeButton("Cancel", new CancelClickListener());
        }

        if (activity.consentMode == 0) {
            bypassDismiss = true;
        }

        builder.setOnDismissListener(new DismissRestartListener(this));
        // Banners are hidden and the scene name is switched before the dialog appears;
        // DismissRestartListener restores both only when bypassDismiss is false.
        activity.hideBanners();
        activity.currentSceneName = "alertDialogScene";
        dialog = builder.create();
        dialog.show();
    }
}
