/*
 * Forwards the dialog's dismiss event to the owning BottomDialog's dismissCallback, read at event
 * time, and does nothing when no callback is set.
 */
package com.cyvevo.cinema.utils;

import android.content.DialogInterface;

/**
 * 对话框消失监听器
 */
class DialogDismissListener implements DialogInterface.OnDismissListener{
    final BottomDialog owner;
    DialogDismissListener(BottomDialog bottomDialog) {
        owner = bottomDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if(owner.dismissCallback != null) {
            owner.dismissCallback.onDismiss();
        }
    }
}
