/*
 * Opens gfx/microphone.png from the app's assets whenever AndEngine requests the image's stream; a
 * missing asset raises IOException.
 */
package com.privanex.soundmeter;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

final class MicrophoneImageOpener implements IInputStreamOpener {
  final MainActivity activity;

  MicrophoneImageOpener(MainActivity activity) {
    this.activity = activity;
  }

  @Override // org.andengine.util.adt.io.in.IInputStreamOpener
  public final InputStream open() throws IOException {
    return this.activity.getAssets().open("gfx/microphone.png");
  }
}
