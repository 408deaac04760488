package com.privanex.soundmeter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Click listener for the "Open link" button.
 * <p>
 * This listener is attached to the "Open link" button in the custom dialog.
 * When clicked, it opens the URL stored in a string resource.
 * </p>
 *
 * @see TermsDialog
 * @see android.view.View.OnClickListener
 */
final class OpenUrlClickListener implements View.OnClickListener {

    /**
     * Reference to the parent TermsDialog.
     */
    final TermsDialog owner;

    /**
     * Creates a new OpenUrlClickListener instance.
     *
     * @param owner the parent TermsDialog
     */
    OpenUrlClickListener(TermsDialog owner) {
        this.owner = owner;
    }

    /**
     * Called when the "Open link" button is clicked.
     * <p>
     * Opens the link; errors are ignored.
     * </p>
     *
     * @param view the "Open link" button view that was clicked
     */
    @Override
    public void onClick(View view) {
        // Any failure, such as a missing string resource or no app able to open the link, is
        // swallowed, and the click does nothing.
        try {
        String url = owner.activity.getResources().getString(R.string.adress);
        // The URL comes from the adress string resource rather than a constant, so it can vary by
        // resource configuration.
        Intent instagramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        owner.activity.startActivity(instagramIntent);
        } catch (Exception ex) {}
    }
}
