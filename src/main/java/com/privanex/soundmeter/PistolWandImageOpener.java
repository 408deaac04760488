/*
 * Gives AndEngine an input stream for one of two PNG images in the app's assets, selected by the
 * index fixed at construction.
 */
package com.privanex.soundmeter;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class PistolWandImageOpener implements IInputStreamOpener {
  final MainActivity activity;
  public final int index;

  public PistolWandImageOpener(MainActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override // org.andengine.util.adt.io.in.IInputStreamOpener
  public final InputStream open() throws IOException {
    int i = this.index;
    MainActivity mainActivity = this.activity;
    // Index 0 opens gfx/pistol.png; every other value, negative ones included, opens
    // gfx/magicwand.png.
    switch (i) {
      case 0:
        return mainActivity.getAssets().open("gfx/pistol.png");
      default:
        return mainActivity.getAssets().open("gfx/magicwand.png");
    }
  }
}
