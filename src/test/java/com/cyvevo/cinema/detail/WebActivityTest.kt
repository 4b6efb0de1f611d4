/*
 * Opens WebActivity with intent extras and reads back what its WebView was given. A "url" extra
 * loads that address; a "CONTENT" extra loads HTML data. In both cases the "title" extra is shown
 * in the toolbar.
 */
package com.cyvevo.cinema.detail

import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.webkit.WebView
import android.widget.TextView
import com.cyvevo.cinema.R
import com.cyvevo.cinema.ui.main.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebActivityTest {

    /**
     * Each extra pair is put on the intent as a String extra before the activity is built and set
     * up.
     */
    private fun open(vararg extras: Pair<String, String>): WebActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
        extras.forEach { (k, v) -> intent.putExtra(k, v) }
        return Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
    }

    @Test
    fun showsAUrlOrHtmlContentUnderItsTitle() {
        val page = open("url" to "http://127.0.0.1:1/about.html", "title" to "关于我们")
        assertEquals("关于我们", page.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        assertEquals("http://127.0.0.1:1/about.html", shadowOf(page.findViewById<WebView>(R.id.wv_web)).lastLoadedUrl)

        // The Kotlin literal holds one backslash, and the page must come out without it.
        val notice = open("CONTENT" to "<p>公告\\内容</p>", "title" to "公告")
        assertEquals("公告", notice.findViewById<TextView>(R.id.tvToolbarTitle).text.toString())
        assertTrue(page(notice).endsWith("<p>公告内容</p>"))

        // The page must keep '%' and the "#rules" link unchanged, which rules out the content
        // being cut or mangled when the data is decoded.
        val offer = open("CONTENT" to "<p>会员八折，立省20%</p><a href=\"#rules\">活动规则</a>", "title" to "活动")
        assertTrue(page(offer).endsWith("<p>会员八折，立省20%</p><a href=\"#rules\">活动规则</a>"))
    }

    /** The HTML the WebView reads from loadData: base64 decoded, or else %-escapes decoded up to a "#" (a data: URL). */
    private fun page(activity: WebActivity) = shadowOf(activity.findViewById<WebView>(R.id.wv_web)).lastLoadData.let {
        // A raw '#' would end a data: URL, so the non-base64 branch cuts there before decoding the
        // %-escapes.
        if (it.encoding == "base64") String(Base64.decode(it.data, Base64.DEFAULT)) else Uri.decode(it.data.substringBefore('#'))
    }
}
