/*
 * Shows either a remote page or an HTML fragment in a WebView, with a toolbar title taken from the
 * launching intent. initWidget reads the "url", "CONTENT" and "title" extras and configures the
 * WebView. onResume then loads the URL if one was given; otherwise it wraps the content in a small
 * styled head and loads it as base64 data.
 */
package com.cyvevo.cinema.ui.main

import android.os.Build
import android.util.Base64
import android.webkit.WebSettings
import android.webkit.WebViewClient
import com.cyvevo.cinema.R
import com.cyvevo.cinema.base.BaseActivity
import kotlinx.android.synthetic.main.activity_web.*

/**
 * webview显示页面
 */
class WebActivity : BaseActivity() {

    private var mUrl: String? = null
    private var mContent: String? = null
    internal var mTitle: String = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun initToolbar() {
        setBackIcon(R.drawable.icon_back)
    }

    override fun initWidget() {
        if (intent.hasExtra("url")) {
            this.mUrl = intent.extras!!.getString("url")
        }
        if (intent.hasExtra("CONTENT")) {
            this.mContent = intent.extras!!.getString("CONTENT")
        }
        // The "title" extra is required: a missing extras bundle or a missing title throws here.
        mTitle = intent.extras!!.getString("title")!!
        setToolbarTitle(mTitle)

        wv_web.settings.javaScriptEnabled = true
        wv_web.settings.defaultTextEncodingName = "UTF-8"
        wv_web.settings.cacheMode = WebSettings.LOAD_NO_CACHE//不使用缓存
        wv_web.isVerticalScrollBarEnabled = true// 垂直滚动

        val webSettings = wv_web.settings
        webSettings.domStorageEnabled = true
        webSettings.blockNetworkImage = false
        // File access is switched off, including access from file URLs and cross-origin access
        // from them.
        webSettings.allowFileAccess = false
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        // The mixed-content setting exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }

        wv_web.webViewClient = WebViewClient()
        wv_web.webChromeClient = WebTitleChromeClient(this)
    }

    override fun onResume() {
        super.onResume()
        // Because loading happens in onResume, the page reloads each time the activity returns to
        // the foreground.
        if (this.mUrl != null) {
            wv_web.loadUrl(this.mUrl!!)
        } else {
            // Backslashes are stripped from the content; if mContent is null, the text "null" is
            // appended after the head.
            val html = ("<head>"
                    + "<style>"
                    + "body{margin: 0; padding: 0;}"
                    + " p{ margin:0; padding: 0; width: 100%;}"
                    + " img{width:100%;}"
                    + "</style>"
                    + "</head> "
                    + this.mContent?.filterNot { it == '\\' })
            // Charset is declared in the MIME type; base64 keeps "%" and "#" in the page as written.
            wv_web.loadData(Base64.encodeToString(html.toByteArray(), Base64.NO_PADDING), "text/html; charset=UTF-8", "base64")
        }
    }

}
