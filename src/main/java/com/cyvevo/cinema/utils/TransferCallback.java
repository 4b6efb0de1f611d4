/*
 * Two argument-free void hooks for the start and finish of an operation.
 */
package com.cyvevo.cinema.utils;

public interface TransferCallback {
  void onStart();
  void onFinish();
}
