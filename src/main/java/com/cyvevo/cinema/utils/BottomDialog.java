/*
 * Wraps a Dialog that shows a caller-supplied view pinned to the bottom of the screen at the full
 * display width. The dialog's cancel and dismiss events go to DialogCancelListener and
 * DialogDismissListener. These read cancelCallback and dismissCallback when the event happens, so
 * callbacks set after construction still fire.
 */
package com.cyvevo.cinema.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cyvevo.cinema.R;

/**
 *
 * 底部弹出框工具类
 *
 */
public class BottomDialog {
    Activity activity;
    Dialog dialog = null;
    DismissCallback dismissCallback;
    CancelCallback cancelCallback;
    private final View contentView;

    public BottomDialog(Activity activity, View entryView) {
        this.activity = activity;
        contentView = entryView;
        dialog = new Dialog(activity, R.style.dialog_transparent);
        dialog.setContentView(contentView);
        // A touch outside cancels the dialog, which fires the cancel callback; the dismissal that
        // follows then fires the dismiss callback.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams layoutParams = createLayoutParams(dialog);
        window.setAttributes(layoutParams);
        dialog.setOnCancelListener(new DialogCancelListener(this));
        dialog.setOnDismissListener(new DialogDismissListener(this));
    }

    public void show() {
        // Checking isShowing makes repeated show calls do nothing while the dialog is visible.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public interface CancelCallback {
        void onCancel();
    }

    public void setOnDialogCancelListener(CancelCallback callback) {
        cancelCallback = callback;
    }

    public void setOnDialogDismissListener(DismissCallback callback) {
        dismissCallback = callback;
    }

    public interface DismissCallback {
        void onDismiss();
    }

    WindowManager.LayoutParams createLayoutParams(Dialog dialog) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        // Edits the window's existing attributes in place, keeping the style's other settings and
        // replacing only the width with the default display's width in pixels.
        WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
        layoutParams.width = display.getWidth();
        return layoutParams;
    }

    public boolean isShowing() {
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
