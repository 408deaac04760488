/*
 * Builds and shows, on the UI thread, the privacy dialog opened from the privacy button. A
 * vertical list inside a scroll view holds an intro, a consent status line, one consent action
 * link chosen by consentMode and the consent status, and links for the privacy policy and EULA,
 * which are always present. Every link's click listener and the dismiss listener share one
 * DialogHolder, which receives the created dialog just before it is shown. Banners are hidden and
 * currentSceneName becomes alertDialogScene before the dialog appears.
 */
package com.privanex.soundmeter;

import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

final class ConsentDialogTask implements Runnable {
    final ConsentDialogThread thread;

    ConsentDialogTask(ConsentDialogThread consentDialogThread) {
        this.thread = consentDialogThread;
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.thread.holder.scene.activity;
        // The holder starts empty and is filled at the end, so listeners built before the dialog
        // exists can still reach it when clicked.
        DialogHolder dialogHolder = new DialogHolder(mainActivity);
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity.activity);
        builder.setTitle(R.string.privacy_title);
        ScrollView scrollView = new ScrollView(mainActivity.getApplicationContext());
        LinearLayout linearLayout = new LinearLayout(mainActivity.getApplicationContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(linearLayout);
        TextView textView = new TextView(mainActivity.activity);
        textView.setText(R.string.privacy_intro);
        linearLayout.addView(textView);
        TextView textView2 = new TextView(mainActivity.activity);
        // consentMode 1 shows the given text; every other value, 0 and 2 included, shows the not
        // given text.
        if (mainActivity.consentMode == 1) {
            textView2.setText("\n" + mainActivity.getResources().getString(R.string.consent_status) + ": " + mainActivity.getResources().getString(R.string.consent_status_given));
        } else {
            textView2.setText("\n" + mainActivity.getResources().getString(R.string.consent_status) + ": " + mainActivity.getResources().getString(R.string.consent_status_not_given));
        }
        // The status line is added only when consentInformation exists and its status is not 3;
        // with null consent information it is built but never shown.
        if (mainActivity.consentInformation != null && mainActivity.consentInformation.getStatus() != 3) {
            linearLayout.addView(textView2);
        }
        TextView textView3 = new TextView(mainActivity.activity);
        SpannableString spannableString = new SpannableString("\nWithdraw Consent");
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        textView3.setText(spannableString);

        textView3.setOnClickListener(new RestartConfirmListener(dialogHolder));

        // The Withdraw link needs consentMode 1 plus the same status check; a click goes to
        // RestartConfirmListener.
        if (mainActivity.consentMode == 1) {
            if (mainActivity.consentInformation != null && mainActivity.consentInformation.getStatus() != 3) {
                linearLayout.addView(textView3);
            }
        }
        TextView textView4 = new TextView(mainActivity.activity);
        SpannableString spannableString2 = new SpannableString("\nGive Consent");
        spannableString2.setSpan(new UnderlineSpan(), 0, spannableString2.length(), 0);
        textView4.setText(spannableString2);
        textView4.setOnClickListener(new RestartLaterListener(dialogHolder));

        // The Give link needs consentMode 2 plus the same status check, so at most one of Withdraw
        // and Give is ever added.
        if (mainActivity.consentMode == 2) {
            if (mainActivity.consentInformation != null && mainActivity.consentInformation.getStatus() != 3) {
                linearLayout.addView(textView4);
            }
        }
        TextView textView5 = new TextView(mainActivity.activity);
        SpannableString spannableString3 = new SpannableString("\nPrivacy Options");
        spannableString3.setSpan(new UnderlineSpan(), 0, spannableString3.length(), 0);
        textView5.setText(spannableString3);
        textView5.setOnClickListener(new ShowDialogClickListener(dialogHolder));

        // Privacy Options appears only when the status is 3, the very case that hides the status
        // line and both consent links. For example, mode 1 with status 2 shows the given status
        // and Withdraw, while status 3 shows only Privacy Options whatever the mode.
        if (mainActivity.consentInformation != null) {
            if (mainActivity.consentInformation.getStatus() == 3) {
                linearLayout.addView(textView5);
            }
        }
        TextView textView6 = new TextView(mainActivity.activity);
        SpannableString spannableString4 = new SpannableString("\nPrivacy Policy");
        spannableString4.setSpan(new UnderlineSpan(), 0, spannableString4.length(), 0);
        textView6.setText(spannableString4);
        textView6.setOnClickListener(new OpenLinkClickListener(dialogHolder));
        // The policy and EULA links are added with no condition.
        linearLayout.addView(textView6);
        TextView textView7 = new TextView(mainActivity.activity);
        // Unlike the other links, the EULA text has no leading newline, so no blank line separates
        // it from the policy link.
        SpannableString spannableString5 = new SpannableString("EULA");
        spannableString5.setSpan(new UnderlineSpan(), 0, spannableString5.length(), 0);
        textView7.setText(spannableString5);
        textView7.setOnClickListener(new OpenWebsiteClickListener(dialogHolder));
        linearLayout.addView(textView7);
        builder.setView(scrollView);
        builder.setPositiveButton("OK", new NoOpClickListener2());
        builder.setOnDismissListener(new PrivacyDialogDismissListener(dialogHolder));
        mainActivity.hideBanners();
        mainActivity.currentSceneName = "alertDialogScene";
        AlertDialog createAlertDialog = builder.create();
        // The dialog is stored in the holder before show, so a click listener that reads the
        // holder once the dialog is visible finds it set.
        dialogHolder.dialog = createAlertDialog;
        createAlertDialog.show();
    }
}
