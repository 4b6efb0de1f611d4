/*
 * Runs the block only when canClick finds that the trigger interval has passed since the previous
 * click.
 */
package com.cyvevo.cinema.base

import android.view.View

/**
 * 点击响应触发
 * 默认触发-2s
 */
internal class OddTriggerClickListener<T : View>(
    private val view: T,
    private val block: (T) -> Unit
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (view.canClick()) {
            block(v as T)
        }
    }
}
