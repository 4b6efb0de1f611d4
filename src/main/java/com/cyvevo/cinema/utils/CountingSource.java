/*
 * Okio source wrapper that totals the bytes read and reports progress to the owning response
 * body's listener on every read call.
 */
package com.cyvevo.cinema.utils;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

class CountingSource extends ForwardingSource {
  final ProgressResponseBody owner;

  long bytesRead = 0;

  CountingSource(ProgressResponseBody owner, Source source) {
    super(source);
    this.owner = owner;
  }

  @Override public long read(Buffer sink, long byteCount) throws IOException {
    long bytesRead = super.read(sink, byteCount);
    // End of stream returns -1, which must not be subtracted from the total.
    this.bytesRead += bytesRead != -1 ? bytesRead : 0;
    owner.listener.onProgress(this.bytesRead, owner.responseBody.contentLength(), bytesRead == -1);
    return bytesRead;
  }
}
