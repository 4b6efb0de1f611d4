package com.cyvevo.cinema.ui.main

import android.webkit.WebChromeClient
import android.webkit.WebView

class WebTitleChromeClient(val activity: WebActivity) : WebChromeClient() {
    override fun onReceivedTitle(view: WebView, title: String) {
        // The received title is ignored; the toolbar gets the intent title instead.
        activity.setToolbarTitle(activity.mTitle)
    }
}
