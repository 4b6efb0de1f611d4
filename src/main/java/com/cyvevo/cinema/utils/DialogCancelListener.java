/*
 * Forwards the dialog's cancel event to the owning BottomDialog's cancelCallback, read at event
 * time, and does nothing when no callback is set.
 */
package com.cyvevo.cinema.utils;

import android.content.DialogInterface;

/**
 * 对话框取消监听器
 */
class DialogCancelListener implements DialogInterface.OnCancelListener{
    final BottomDialog owner;
    DialogCancelListener(BottomDialog bottomDialog) {
        owner = bottomDialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if(owner.cancelCallback != null) {
            owner.cancelCallback.onCancel();
        }
    }
}
