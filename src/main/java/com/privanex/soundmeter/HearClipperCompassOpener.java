/*
 * Supplies AndEngine with an input stream for one of two PNG assets, chosen by the index given at
 * construction.
 */
package com.privanex.soundmeter;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class HearClipperCompassOpener implements IInputStreamOpener {
  final MainActivity activity;
  public final int index;

  public HearClipperCompassOpener(MainActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override // org.andengine.util.adt.io.in.IInputStreamOpener
  public final InputStream open() throws IOException {
    int i = this.index;
    MainActivity mainActivity = this.activity;
    // Index 0 opens gfx/hearclipper.png; every other value falls to the default branch and opens
    // gfx/compass.png, and a missing asset surfaces as an IOException.
    switch (i) {
      case 0:
        return mainActivity.getAssets().open("gfx/hearclipper.png");
      default:
        return mainActivity.getAssets().open("gfx/compass.png");
    }
  }
}
