/*
 * Receives the result of a cache clear and updates the settings screen with a short success toast
 * and a cache-size label reset to zero. Completion, subscription and error callbacks do nothing,
 * so an error shows no message.
 */
package com.cyvevo.cinema.ui.mine

import android.widget.TextView
import com.cyvevo.cinema.R
import com.cyvevo.cinema.utils.ToastUtils
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CacheClearObserver(private val activity: SettingsActivity) : Observer<String>{

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    /**
     * Any emitted value triggers the reset; the string itself is never read.
     */
    override fun onNext(s: String) {
        ToastUtils.showPlainShort("清除缓存成功")
        val cacheSizeTV = activity.findViewById<TextView>(R.id.cacheSize)
        cacheSizeTV?.text = "0M"
    }

    override fun onError(e: Throwable) {

    }

}
