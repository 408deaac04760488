package com.privanex.soundmeter;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.util.adt.io.in.IInputStreamOpener;

/**
 * Kinds 0 and 1 cast owner to MainActivity and every other kind to VuMeterScene, so an owner of
 * the wrong type makes open() throw ClassCastException.
 */
final class ImageStreamOpener implements IInputStreamOpener {
    // 0=gfx/slide.png, 1=gfx/insta.png, otherwise 2/lamp2.png
    public final int kind;
    final Object owner;

    public ImageStreamOpener(Object owner, int kind) {
        this.kind  = kind;
        this.owner = owner;
    }

    @Override
    public final InputStream open() throws IOException {
        switch (kind) {
            case 0:  return ((MainActivity) owner).getAssets().open("gfx/slide.png");
            case 1:  return ((MainActivity) owner).getAssets().open("gfx/insta.png");
            default: return ((VuMeterScene) owner).host.getAssets().open("2/lamp2.png");
        }
    }
}
