package com.privanex.soundmeter;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * The owner's type must match kind: kind 0 casts it to MainActivity, any other value to
 * VuMeterScene, and a mismatch throws ClassCastException in open().
 */
final class AssetStreamOpener implements IInputStreamOpener {
    // 0 = key image through MainActivity, otherwise body image through VuMeterScene
    public final int kind;
    final Object owner;

    public AssetStreamOpener(Object owner, int kind) {
        this.kind  = kind;
        this.owner = owner;
    }

    @Override
    public final InputStream open() throws IOException {
        switch (kind) {
            case 0:  return ((MainActivity) owner).getAssets().open("gfx/key.png");
            default: return ((VuMeterScene) owner).host.getAssets().open("2/body.png");
        }
    }

}
