// Stand-in for AndEngine's BitmapTexture: a texture whose size is read from the image its opener provides.
package org.andengine.opengl.texture.bitmap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import android.graphics.BitmapFactory;

import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.util.adt.io.in.IInputStreamOpener;

public class BitmapTexture implements ITexture {
    private final TextureManager textureManager;
    private final IInputStreamOpener opener;
    private final int width;
    private final int height;
    private boolean loaded;

    /** Opens the image once to read its size; a missing or unreadable image throws IOException. */
    public BitmapTexture(TextureManager textureManager, IInputStreamOpener opener) throws IOException {
        this.textureManager = textureManager;
        this.opener = opener;
        byte[] data;
        InputStream in = opener.open();
        try {
            data = readAll(in);
        } finally {
            in.close();
        }
        int[] size = readPngSize(data);
        if (size == null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(data, 0, data.length, options);
            size = new int[] {options.outWidth, options.outHeight};
        }
        if (size[0] <= 0 || size[1] <= 0) {
            throw new IOException("Cannot read the image size");
        }
        this.width = size[0];
        this.height = size[1];
    }

    /** Marks the texture as loaded (there is no GL to upload to). */
    public void load() {
        loaded = true;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Width and height from a PNG's IHDR chunk, or null when the data is not a PNG. */
    private static int[] readPngSize(byte[] data) {
        byte[] signature = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};
        if (data.length < 24) {
            return null;
        }
        for (int i = 0; i < signature.length; i++) {
            if (data[i] != signature[i]) {
                return null;
            }
        }
        if (data[12] != 'I' || data[13] != 'H' || data[14] != 'D' || data[15] != 'R') {
            return null;
        }
        return new int[] {readInt(data, 16), readInt(data, 20)};
    }

    private static int readInt(byte[] data, int offset) {
        return ((data[offset] & 0xff) << 24) | ((data[offset + 1] & 0xff) << 16)
                | ((data[offset + 2] & 0xff) << 8) | (data[offset + 3] & 0xff);
    }
}
