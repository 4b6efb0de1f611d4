/*
 * Shows the size text that CacheSizeSource emits in the settings screen's cacheSize label. The
 * other callbacks do nothing, so an error leaves the label unchanged.
 */
package com.cyvevo.cinema.ui.mine

import android.widget.TextView
import com.cyvevo.cinema.R
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class CacheSizeObserver(private val activity: SettingsActivity) : Observer<String>{

    override fun onComplete() {

    }

    override fun onSubscribe(d: Disposable) {

    }

    override fun onNext(s: String) {
        val cacheSizeTV = activity.findViewById<TextView>(R.id.cacheSize)
        // The `?.` skips the update when findViewById finds no such view.
        cacheSizeTV?.text = s
    }

    override fun onError(e: Throwable) {

    }

}
