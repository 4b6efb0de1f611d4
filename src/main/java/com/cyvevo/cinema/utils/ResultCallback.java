/*
 * Callback that receives a message with an int failure indicator, plus a boolean flag change.
 */
package com.cyvevo.cinema.utils;

/**
 * 回调接口
 */
public interface ResultCallback {
    void onMessage(String message,int isFailure);

    void onFlagChanged(boolean flag);
}
