package com.soltavik.ide.model.asset;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

/**
 * A source of a text document: where it is, and streams to read or write it.
 */
public interface StreamSource {
    Uri getUri();

    InputStream openStream() throws IOException;

    OutputStream openOutput() throws IOException;

    Writer openWriter() throws IOException;

    Reader openReader() throws IOException;
}
