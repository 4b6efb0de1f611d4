/*
 * Exercises the search result screen through its views. It reads list contents from the
 * BaseQuickAdapter data and fires searches with the keyboard search action. The tests expect fixed
 * answers from Backend: 之 matches 22 videos, 少年 matches two, 城 suggests two names, and a hot word
 * or a suggestion matches exactly one video of that name. History outlives a screen, so the
 * history test opens several result screens in order and expects each to see what the earlier one
 * left.
 */
package com.cyvevo.cinema.search

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cyvevo.cinema.R
import com.cyvevo.cinema.TestSupport
import com.cyvevo.cinema.account.Backend
import com.cyvevo.cinema.model.VideoBean
import com.cyvevo.cinema.ui.main.SearchActivity
import com.cyvevo.cinema.ui.main.SearchResultActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Search: hot words, history, suggestions while typing, results with paging, the hand-over from SearchActivity. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val backend = Backend()

    private fun results(): SearchResultActivity =
        Robolectric.buildActivity(SearchResultActivity::class.java).setup().get()

    /**
     * Reads the adapter's backing data rather than the views, so rows not yet laid out still
     * count.
     */
    private fun data(list: RecyclerView) = (list.adapter as BaseQuickAdapter<*, *>).data

    /**
     * Only for lists whose adapter holds VideoBean items; the hot-word and history lists hold
     * plain strings, read through data instead.
     */
    private fun names(list: RecyclerView) = data(list).map { (it as VideoBean).vod_name }

    private fun search(screen: SearchResultActivity, text: String) {
        val box = screen.requireViewById<EditText>(R.id.editSearch)
        box.setText(text)
        // Fires the search action as the keyboard's search key would, through the box's
        // editor-action listener.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun hotWordTapFillsTheBoxAndSearchesIt() {
        val screen = results()
        val hot = screen.requireViewById<RecyclerView>(R.id.rvHotList)
        // The first hot word must be bound to a view before it can be clicked; its text is taken
        // from the adapter, not from the view.
        TestSupport.waitUntil { hot.findViewHolderForAdapterPosition(0) != null }
        val word = data(hot)[0] as String
        hot.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val list = screen.requireViewById<RecyclerView>(R.id.rvVideoList)
        // The backend is expected to return exactly one video named as the hot word, and the hot
        // panel must hide once results show.
        TestSupport.waitUntil { list.visibility == View.VISIBLE && names(list) == listOf(word) }
        assertEquals(word, screen.requireViewById<EditText>(R.id.editSearch).text.toString())
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.llHot).visibility)
    }

    @Test
    fun searchPagesUpToTheTotalShowsTheEmptyViewAndIgnoresAnEmptyBox() {
        val screen = results()
        val list = screen.requireViewById<RecyclerView>(R.id.rvVideoList)
        search(screen, "之")
        TestSupport.waitUntil { names(list).size == 20 }
        // 之 matches 22 videos: the first page is expected to hold 20, and scrolling to the last
        // row must load the remaining 2, leaving no further page.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        TestSupport.waitUntil { names(list).size == 22 }

        search(screen, "zzz")
        // A term with no match is expected to empty the data and leave only the empty view's text
        // in the list.
        TestSupport.waitUntil { names(list).isEmpty() && TestSupport.texts(list) == listOf("暂无数据") }

        search(screen, "")
        // A blank box is expected only to give the keyword prompt.
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "请输入关键字" }
    }

    @Test
    fun historyIsNewestFirstWithoutRepeatsSearchesAgainAndStaysClearedAfterRestart() {
        val first = results()
        for (term in listOf("少年", "之城", "少年")) search(first, term)
        // The searches run 少年, 之城, 少年; the repeat is neither added again nor moved up, so the head
        // stays 之城 then 少年.
        assertEquals(listOf("之城", "少年"), data(first.requireViewById(R.id.rvHistoryList)).take(2))
        assertEquals(1, data(first.requireViewById(R.id.rvHistoryList)).count { it == "少年" })

        val again = results()
        val chips = again.requireViewById<RecyclerView>(R.id.rvHistoryList)
        // The new screen is checked without waiting, so the saved history must show as soon as the
        // screen is built.
        assertEquals(View.VISIBLE, again.requireViewById<View>(R.id.llHistory).visibility)
        TestSupport.waitUntil { chips.findViewHolderForAdapterPosition(1) != null }
        // Position 1 is 少年, whose search is expected to find exactly the two videos containing it.
        chips.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val list = again.requireViewById<RecyclerView>(R.id.rvVideoList)
        TestSupport.waitUntil { names(list).toSet() == setOf("少年之心", "剑与少年") }

        again.requireViewById<View>(R.id.ivClearHistory).performClick()
        TestSupport.waitUntil { data(chips).isEmpty() && again.requireViewById<View>(R.id.llHistory).visibility == View.GONE }
        val restarted = results()
        // A fresh screen after clearing must still show no history, so the clear has to reach the
        // stored history and not only the chips.
        assertTrue(data(restarted.requireViewById(R.id.rvHistoryList)).isEmpty())
        assertEquals(View.GONE, restarted.requireViewById<View>(R.id.llHistory).visibility)
    }

    @Test
    fun typingShowsHighlightedSuggestionsWhichSearchAndClearingBringsThePanelsBack() {
        val screen = results()
        val words = screen.requireViewById<RecyclerView>(R.id.rvSearchWordList)
        // Setting text without the search action is expected to bring up suggestions in place of
        // the hot panel.
        screen.requireViewById<EditText>(R.id.editSearch).setText("城")
        TestSupport.waitUntil { words.visibility == View.VISIBLE && words.findViewHolderForAdapterPosition(0) != null }
        assertEquals(setOf("夜色之城", "城市之光"), names(words).toSet())
        assertEquals(View.GONE, screen.requireViewById<View>(R.id.llHot).visibility)
        val item = words.findViewHolderForAdapterPosition(0)!!.itemView
        val text = item.requireViewById<TextView>(R.id.tvSearchWordName).text as Spanned
        // Each expected suggestion contains 城 once, and exactly one colour span is expected in the
        // shown name.
        assertEquals(1, text.getSpans(0, text.length, ForegroundColorSpan::class.java).size)

        // As the code has it, a suggestion fills the box with its name and searches it.
        item.performClick()
        val list = screen.requireViewById<RecyclerView>(R.id.rvVideoList)
        // The results must be exactly the one video whose name is the clicked suggestion's text.
        TestSupport.waitUntil { list.visibility == View.VISIBLE && names(list) == listOf(text.toString()) }

        screen.requireViewById<View>(R.id.ivClear).performClick()
        // Clearing the box is expected to hide the suggestions and bring the hot panel back.
        TestSupport.waitUntil { words.visibility == View.GONE && screen.requireViewById<View>(R.id.llHot).visibility == View.VISIBLE }
    }

    @Test
    fun searchActivityHandsItsTermToTheResultScreenWhichSearchesIt() {
        val start = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        val box = start.requireViewById<EditText>(R.id.editSearch)
        box.setText("少年")
        start.requireViewById<View>(R.id.llSearch).performClick()
        val intent = TestSupport.nextStarted()
        // The term travels in the extra named item; the intent is then launched as
        // SearchResultActivity, which must search it with no further input.
        assertEquals("少年", intent.getStringExtra("item"))

        val screen = TestSupport.launch<SearchResultActivity>(intent)
        val list = screen.requireViewById<RecyclerView>(R.id.rvVideoList)
        TestSupport.waitUntil { names(list).toSet() == setOf("少年之心", "剑与少年") }
    }
}
