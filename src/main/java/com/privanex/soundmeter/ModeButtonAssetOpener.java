/*
 * Stream opener for AndEngine bitmap textures that reads the mode button image from the activity's
 * assets, opening it anew on each call.
 */
package com.privanex.soundmeter;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens assets/gfx/modebutton.png.
 */
final class ModeButtonAssetOpener implements IInputStreamOpener {

	final MainActivity activity;

	ModeButtonAssetOpener(final MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public InputStream open() throws IOException {
		return activity.getAssets().open("gfx/modebutton.png");
	}
}
