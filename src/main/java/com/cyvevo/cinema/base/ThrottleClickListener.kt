/*
 * Installed by click(), which stores no interval, so canClick lets every click through unless an
 * interval was already set.
 */
package com.cyvevo.cinema.base

import android.view.View

/**
 * 点击节流
 *
 */
internal class ThrottleClickListener<T : View>(
    private val view: T,
    private val block: (T) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (view.canClick()) {
            block(v as T)
        }
    }
}
