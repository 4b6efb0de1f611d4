/*
 * Turns a MotionEvent action code into a readable name for logging or display.
 */
package com.cyvevo.cinema.utils;

import android.view.MotionEvent;

/**
 * 将触摸事件动作转换为名称
 */
public class MotionEventNames {
    public static String actionToString(int action) {
        // The mask strips the pointer-index bits. Only down, up, move and cancel are named; any
        // other action, including pointer down and pointer up, gives "ACTION_UNKNOWN".
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                return "ACTION_DOWN";
            case MotionEvent.ACTION_UP:
                return "ACTION_UP";
            case MotionEvent.ACTION_MOVE:
                return "ACTION_MOVE";
            case MotionEvent.ACTION_CANCEL:
                return "ACTION_CANCEL";
            default:
                return "ACTION_UNKNOWN";
        }
    }
}
