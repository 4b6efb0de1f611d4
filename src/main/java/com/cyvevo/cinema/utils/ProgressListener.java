/*
 * Progress hook receiving bytes so far, the expected total and an end-of-stream flag.
 */
package com.cyvevo.cinema.utils;

public interface ProgressListener {
  void onProgress(long progress, long total, boolean done);
}
