/*
 * Converts between dp, sp and pixels and reports screen size and density. Most methods read
 * DisplayMetrics from the context held by AppContextHolder, while getScreenSize and
 * getDensityLevel use the Context passed in. dp values scale by density and sp values by
 * scaledDensity, so the user's font scale affects only the sp conversions.
 */
package com.cyvevo.cinema.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

/**
 * 屏幕工具类
 */
public class ScreenUtils {
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static float dpToPx(float dp) {
        return dp * AppContextHolder.getContext().getResources().getDisplayMetrics().density;
    }
    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素) 带四舍五入
     */
    public static int dpToPxRounded(float dp) {
        // Adding 0.5 before the int cast rounds to nearest for non-negative values: 10 dp at
        // density 2.625 is 26.25 px and gives 26, and 3 dp at 1.5 is 4.5 and gives 5.
        return (int) (dpToPx(dp) + 0.5f);
    }
    /**
     * 当前版本库的屏幕高度
     */
    public static int getScreenHeight() {
        return AppContextHolder.getContext().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 当前版本库的屏幕宽度
     */
    public static int getScreenWidth() {
        return AppContextHolder.getContext().getResources().getDisplayMetrics().widthPixels;
    }
    /**
     * 获取设备尺寸
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
    public static Point getScreenSize(Context context) {
        Point size = null;
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        Display dis = wm.getDefaultDisplay();

        // Below API 13 the Display width and height getters are used; from API 13 getSize fills
        // the Point.
        if (Build.VERSION.SDK_INT < 13) {
            size = new Point(dis.getWidth(), dis.getHeight());
        } else {
            size = new Point();
            dis.getSize(size);
        }
        return size;
    }

    /**
     * 获取屏幕密度等级
     * @return 密度等级
     * @see ScreenDensity
     */
    public static ScreenDensity getDensityLevel(Context context){
        int density = context.getApplicationContext().getResources().getDisplayMetrics().densityDpi;
        // Upper bounds are checked in order: up to 160 is MDPI, 161–240 HDPI, 241–399 XHDPI and
        // 400 or more XXHDPI. So 320 maps to XHDPI, 480 to XXHDPI, and values below 160 also to
        // MDPI.
        if (density <= 160)
            return ScreenDensity.MDPI;
        if (density <= 240)
            return ScreenDensity.HDPI;
        if (density < 400)
            return ScreenDensity.XHDPI;
        return ScreenDensity.XXHDPI;
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 sp
     */
    public static float pxToSp(float pxValue) {
        final float fontScale = AppContextHolder.getContext().getResources()
                .getDisplayMetrics().scaledDensity;
        return (pxValue / fontScale);
    }
    /**
     * 获取屏幕密度等级
     */
    public static enum ScreenDensity {
        /**
         * XXHDPI
         */
        XXHDPI,
        /**
         * XHDPI
         */
        XHDPI,
        /**
         * HDPI
         */
        HDPI,
        /**
         * MDPI
         */
        MDPI
    }
    /**
     * 根据手机的分辨率从 sp 的单位 转成为 px
     */
    public static float spToPx( float spValue) {
        final float fontScale = AppContextHolder.getContext().getResources()
                .getDisplayMetrics().scaledDensity;
        return (spValue * fontScale);
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDpRounded( float pxValue) {
        float dp = ScreenUtils.pxToDp(pxValue);
        // Same half-up rounding as dpToPxRounded, applied after dividing by density.
        return (int) (dp + 0.5f);
    }
    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static float pxToDp( float pxValue) {
        float density = AppContextHolder.getContext().getResources().getDisplayMetrics().density;
        return (pxValue / density);
    }
}
