/*
 * Hands AndEngine an input stream for one of two PNG images in the app's assets, picked by the
 * index stored at construction.
 */
package com.privanex.soundmeter;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class HomeExtinguisherImageOpener implements IInputStreamOpener {
  final MainActivity activity;
  public final int index;

  public HomeExtinguisherImageOpener(MainActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override // org.andengine.util.adt.io.in.IInputStreamOpener
  public final InputStream open() throws IOException {
    int i = this.index;
    MainActivity mainActivity = this.activity;
    // Index 0 opens gfx/home.png; any other index, negative ones included, opens
    // gfx/fireextinguisher.png.
    switch (i) {
      case 0:
        return mainActivity.getAssets().open("gfx/home.png");
      default:
        return mainActivity.getAssets().open("gfx/fireextinguisher.png");
    }
  }
}
