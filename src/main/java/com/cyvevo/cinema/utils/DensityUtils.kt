/*
 * Dp-to-pixel helpers and a short-toast shortcut.
 */
package com.cyvevo.cinema.utils

import android.content.Context

/**
 * dp to px, rounded
 */
object DensityUtils {
    /**
     * For example, 15 dp at density 2.75 is 41.25, plus 0.5 gives 41.75, which truncates to 41.
     */
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun dp2px(dp: Float): Int = ScreenUtils.dpToPxRounded(dp)
}

fun Float.dp2px(): Int = DensityUtils.dp2px(this)

/**
 * Short toast.
 */
fun showTS(msg: String) = ToastUtils.showPlainShort(msg)
