package com.privanex.soundmeter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Button click that opens a link from the string resources in a browser.
 */
final class OpenLinkClickListener implements View.OnClickListener {

	final DialogHolder holder;

	OpenLinkClickListener(final DialogHolder holder) {
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		DialogHolder h = holder;
		// Any failure, such as no app able to handle the link, is swallowed, so the click then
		// does nothing.
		try {
			String s = h.activity.getResources().getString(R.string.privacy_policy_link);
			h.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(s)));
		} catch (Exception e) {
			// ignore
		}
	}
}
