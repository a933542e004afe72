/*
 * Read-only StreamSource backed by a file at a fixed path in an Android AssetManager. Reading goes
 * through openStream, and openReader wraps that stream; both write methods throw
 * UnsupportedOperationException, and getUri returns null.
 */
package com.soltavik.ide.model.asset;

import android.content.res.AssetManager;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

public class AssetSource implements StreamSource {
  private final AssetManager assets;

  private final String path;

  public AssetSource(AssetManager assets, String path) {
    this.assets = assets;
    this.path = path;
  }

  @Override
  public Uri getUri() {
    return null;
  }

  @Override
  public InputStream openStream() throws IOException {
    // Opens a new stream on each call; the caller owns it and must close it.
    return assets.open(path);
  }

  @Override
  public OutputStream openOutput() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Writer openWriter() {
    throw new UnsupportedOperationException();
  }

  @Override
  public Reader openReader() throws IOException {
    // Closing the returned reader also closes the asset stream beneath it.
    return new InputStreamReader(openStream());
  }

  private NoSuchMethodError cacheError;
}
