/*
 * Holds one activity reference for two roles: an AndEngine stream opener for the rectangle image
 * asset, and a load listener that passes a finished scene load to MainActivity.finishSceneLoad,
 * ignoring the LoadResult.
 */
package com.privanex.soundmeter;

import java.io.IOException;
import java.io.InputStream;

import loading.LoadListener;
import loading.LoadResult;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Opens gfx/rectangle.png and also serves as a load callback for the activity.
 */
final class RectangleAssetOpener implements IInputStreamOpener, LoadListener {

	final MainActivity activity;

	public RectangleAssetOpener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSceneLoaded(LoadResult result) {
		MainActivity.finishSceneLoad(activity);
	}

	@Override
	public InputStream open() throws IOException {
		return activity.getAssets().open("gfx/rectangle.png");
	}
}
