/*
 * Shows toasts from a string or a resource id, centered or at the default position, short or long.
 * The "reused" variants share one static Toast and only change its text, so repeated calls replace
 * the visible message instead of queueing new ones. The "created" variants build a new Toast each
 * time, and the centered one also stores it as the shared Toast. Resource-id overloads resolve
 * their text through the global context and then call the string versions.
 */
package com.cyvevo.cinema.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Read once when the class first loads, so AppContextHolder.init must have run before
     * ToastUtils is first used; otherwise appContext stays null.
     */
    private static Context appContext = AppContextHolder.getContext(); // 获取全局的上下文
    /**
     * Shared by getReusedCenteredToast, getReusedToast and createCenteredToast; whichever of them
     * set it last provides the toast that is reused.
     */
    private static Toast currentToast;

    /**
     * 长时间居中显示提示信息
     */
    public static void showCenteredLong(int msgId) {
        createCenteredToast(msgId, Toast.LENGTH_LONG).show();
    }

    /**
     * 长时间居中显示提示信息
     */
    public static void showReusedLong(int msgId) {
        getReusedCenteredToast(msgId, Toast.LENGTH_LONG).show();
    }

    /**
     * 短时间居中显示提示信息
     */
    public static void showCenteredShort(int msgId) {
        // Uses the shared toast, updating its text, rather than building a new one.
        getReusedCenteredToast(msgId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 短时间居中显示提示信息
     */
    public static void showNewShort(int msgId) {
        // Builds a fresh centered toast on each call and makes it the shared one.
        createCenteredToast(msgId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示长时间提示信息
     */
    public static void showPlainLong(int msgId) {
        createToast(msgId, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示长时间提示信息
     */
    public static void showReusedLongPlain(int msgId) {
        getReusedToast(msgId, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示短时间提示信息
     */
    public static void showReusedShort(int msgId) {
        getReusedToast(msgId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示短时间提示信息
     */
    public static void showPlainShort(int msgId) {
        createToast(msgId, Toast.LENGTH_SHORT).show();
    }

    /**
     * 长时间居中显示提示信息
     */
    public static void showCenteredLong(String msg) {
        createCenteredToast(msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 长时间居中显示提示信息
     */
    public static void showReusedLong(String msg) {
        getReusedCenteredToast(msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 短时间居中显示提示信息
     */
    public static void showCenteredShort(String msg) {
        getReusedCenteredToast(msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 短时间居中显示提示信息
     */
    public static void showNewShort(String msg) {
        createCenteredToast(msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示长时间提示信息
     */
    public static void showPlainLong(String msg) {
        createToast(msg, Toast.LENGTH_LONG).show();
    }

    /**
     * 显示长时间提示信息
     */
    public static void showReusedLongPlain(String msg) {
        getReusedToast(msg,Toast.LENGTH_LONG).show();
    }

    /**
     * 显示短时间提示信息
     */
    public static void showReusedShort(String msg) {
        getReusedToast(msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 显示短时间提示信息
     */
    public static void showPlainShort(String msg) {
        createToast(msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Short toast at the default position, new on each call.
     */
    public static void showToast(String msg) {
        showPlainShort(msg);
    }

    /**
     * 获取显示在屏幕中间的Toast
     *
     * @param stringId 内容id
     * @param duration 显示时长
     * @return Toast
     */
    public static Toast getReusedCenteredToast(int stringId, int duration) {
        return getReusedCenteredToast(appContext.getResources().getText(stringId).toString(), duration);
    }

    /**
     * 创建Toast并显示在屏幕中间
     *
     * @param stringId 内容id
     * @param duration 持续显示时长
     */
    public static Toast createCenteredToast(int stringId, int duration) {
        return createCenteredToast(appContext.getResources().getText(stringId).toString(), duration);
    }

    /**
     * 获取可复用的普通Toast
     *
     * @param stringId 内容id
     * @param duration 持续显示时长
     * @return Toast
     */
    public static Toast getReusedToast(int stringId, int duration) {
        return getReusedToast(appContext.getResources().getText(stringId).toString(), duration);
    }

    /**
     * 创建普通Toast
     *
     * @param stringId 内容id
     * @param duration 持续显示时长
     * @return Toast
     */
    public static Toast createToast(int stringId, int duration) {
        return createToast(appContext.getResources().getText(stringId).toString(), duration);
    }

    /**
     * 获取可复用的Toast对象
     *
     * @param text     Toast内容
     * @param duration Toast持续显示时长
     * @return Toast
     */
    public static Toast getReusedCenteredToast(String text, int duration) {
        if (currentToast == null) {
            // Duration applies only when the toast is first made; later reuse changes only the
            // text, so the original duration stays.
            currentToast = Toast.makeText(appContext, text, duration);
        } else {
            currentToast.setText(text);
        }
        // Gravity is set on every call because the shared toast may have come from getReusedToast
        // at the default position.
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        return currentToast;
    }

    /**
     * 创建Toast
     *
     * @param text     Toast内容
     * @param duration Toast持续显示时长
     * @return Toast
     */
    public static Toast createCenteredToast(String text, int duration) {
        // Replaces the shared toast, so later reused calls update this one.
        currentToast = Toast.makeText(appContext, text, duration);
        currentToast.setGravity(Gravity.CENTER, 0, 0);
        return currentToast;
    }

    /**
     * 获取可复用的Toast对象
     * 不用于位置显示在屏幕中间
     *
     * @param text     Toast内容
     * @param duration Toast持续显示时长
     * @return Toast
     */
    public static Toast getReusedToast(String text, int duration) {
        if (currentToast == null) {
            // Gravity is not reset here, so a shared toast that was centered earlier stays
            // centered.
            currentToast = Toast.makeText(appContext, text, duration);
        } else {
            currentToast.setText(text);
        }
        return currentToast;
    }

    /**
     * 创建Toast
     * 不用于位置显示在屏幕中间
     *
     * @param text     Toast内容
     * @param duration Toast持续显示时长
     * @return Toast
     */
    public static Toast createToast(String text, int duration) {
        // Not stored in currentToast, so it never affects the reused toast.
        return Toast.makeText(appContext, text, duration);
    }

}
