package com.privanex.soundmeter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Click listener that opens the EULA URL in a browser.
 */
final class EulaClickListener implements View.OnClickListener {

    final TermsDialog owner;

    EulaClickListener(TermsDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        try {
            String eulaUrl = owner.activity.getResources().getString(R.string.myeula);
            owner.activity.startActivity(
                    new Intent("android.intent.action.VIEW", Uri.parse(eulaUrl)));
        } catch (Exception exception) {
            // Silently ignore if URL cannot be opened
        }
    }
}
