/*
 * Installed by clickWithTrigger, which first stores its interval on the view, 600 ms by default.
 */
package com.cyvevo.cinema.base

import android.view.View

/**
 * 点击响应触发
 * 默认触发-600ms
 */
internal class TriggerClickListener<T : View>(
    private val view: T,
    private val block: (T) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (view.canClick()) {
            block(v as T)
        }
    }
}
