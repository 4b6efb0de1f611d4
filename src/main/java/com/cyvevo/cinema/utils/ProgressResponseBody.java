/*
 * OkHttp response body decorator that passes length and type through and wraps the body's source
 * in a CountingSource, so reading it reports progress to the listener.
 */
package com.cyvevo.cinema.utils;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

  final ResponseBody responseBody;
  final ProgressListener listener;
  private BufferedSource bufferedSource;

  public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
    this.responseBody = responseBody;
    this.listener = listener;
  }

  @Override
  public long contentLength() {
    return responseBody.contentLength();
  }

  @Override
  public MediaType contentType() {
    return responseBody.contentType();
  }

  @Override
  public BufferedSource source() {
    // Built once and cached, so repeated source() calls share one buffer and one running byte
    // count.
    if (bufferedSource == null) {
      bufferedSource = Okio.buffer(wrapSource(responseBody.source()));
    }
    return bufferedSource;
  }

  private Source wrapSource(Source source) {
    return new CountingSource(ProgressResponseBody.this, source);
  }
}
