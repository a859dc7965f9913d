package com.elrifen.framework.android.comm.http;

import java.io.InputStream;

/**
 * A named HTTP part backed by an input stream and its content type
 */
public class InputStreamPart extends NamedHttpPart {

  /**
   * The stream is stored as given. It is neither read nor closed here, so the caller keeps
   * ownership.
   */
  private InputStream stream;
  private String contentType;

  public InputStreamPart(String name, InputStream inputStream, String contentType) {
    super(name);
    this.stream = inputStream;
    this.contentType = contentType;
  }

  public InputStream getStream() {
    return this.stream;
  }

  public String getContentType() {
    return this.contentType;
  }
}
