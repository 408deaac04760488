// Stand-in for AndEngine's IInputStreamOpener: something that opens a fresh stream on each call.
package org.andengine.util.adt.io.in;

import java.io.IOException;
import java.io.InputStream;

public interface IInputStreamOpener {
    InputStream open() throws IOException;
}
