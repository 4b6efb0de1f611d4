/*
 * Fragment extensions that show a short plain toast, by resource id or by text, only when
 * DebugFlag.isEnabled() returns true.
 */
package com.cyvevo.cinema.base

import androidx.fragment.app.Fragment
import com.cyvevo.cinema.constants2.DebugFlag
import com.cyvevo.cinema.utils.ToastUtils

/**
 * Fragment 中是否展示 toast(debug)
 *
 */

fun Fragment.debugToast(resid: Int) {
    if (DebugFlag.isEnabled()) {
        ToastUtils.showPlainShort(resid)
    }
}

fun Fragment.debugToast(msg: String) {
    if (DebugFlag.isEnabled()) {
        ToastUtils.showPlainShort(msg)
    }
}
