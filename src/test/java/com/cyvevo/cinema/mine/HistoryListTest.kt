/*
 * Checks the watch-history screen against rows saved straight into local history, with no backend
 * involved. The first test saves two rows and expects the one with the later createDate on top. It
 * also expects a tap on that row to start the detail screen with the row's stored fields as
 * extras. The second test expects the toolbar's right button to empty both the list and the store
 * that HistoryUtils reads.
 */
package com.cyvevo.cinema.mine

import androidx.recyclerview.widget.RecyclerView
import com.cyvevo.cinema.R
import com.cyvevo.cinema.TestSupport
import com.cyvevo.cinema.account.Session
import com.cyvevo.cinema.model.local.HistoryData
import com.cyvevo.cinema.ui.main.VideoDetailActivity
import com.cyvevo.cinema.ui.msg.activity.HistoryListActivity
import com.cyvevo.cinema.utils.HistoryUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HistoryListTest {

    /** A row as the detail screen stores it when the player closes. */
    private fun watched(id: String, name: String, index: Int, position: Long, date: String) = HistoryData().apply {
        // Every row gets the same type_id, source and lastTime of 60000 ms, which the first test
        // expects shown as 01:00 (60 seconds as minutes:seconds) and passed on as TYPEID and
        // Source.
        vod_id = id; type_id = "1"; vod_name = name; play_index = index; play_position = position
        source = "线路2"; createDate = date; lastTime = 60000
    }.save()

    private fun openList(rows: Int): Pair<HistoryListActivity, RecyclerView> {
        val screen = Robolectric.buildActivity(HistoryListActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.history_list)!!
        // The wait is for an exact child count, so callers must pass the number of rows they
        // saved.
        TestSupport.waitUntil { list.childCount == rows }
        return screen to list
    }

    @Test
    fun listsNewestFirstAndReopensTheVideoWhereItStopped() {
        watched("11", "甲", 2, 30000, "2024-01-01 10:00:00")
        watched("12", "乙", 3, 45000, "2024-01-02 09:00:00")
        val (_, list) = openList(2)
        // The top row is expected to show name plus episode number, only the day part of
        // createDate and lastTime as 01:00; play_position is not shown but is checked below as the
        // POSITION extra.
        assertEquals(listOf("乙 第3集", "2024-01-02", "01:00"), TestSupport.texts(list.getChildAt(0)))
        assertEquals("甲 第2集", TestSupport.texts(list.getChildAt(1))[0])
        Session.click(list.getChildAt(0))
        val started = TestSupport.nextStarted()
        assertEquals(VideoDetailActivity::class.java.name, started.component!!.className)
        assertEquals("12", started.getStringExtra("id"))
        assertEquals("1", started.getStringExtra("TYPEID"))
        // The defaults 1 and 0 differ from the expected values, so a missing extra fails these
        // checks instead of passing by accident.
        assertEquals(3, started.getIntExtra("INDEX", 1))
        assertEquals(45000L, started.getLongExtra("POSITION", 0))
        assertEquals("线路2", started.getStringExtra("Source"))
    }

    @Test
    fun clearEmptiesTheListAndTheStore() {
        watched("11", "甲", 1, 0, "2024-01-01 10:00:00")
        val (screen, list) = openList(1)
        Session.click(screen.findViewById(R.id.tvToolbarRight))
        TestSupport.waitUntil { list.adapter!!.itemCount == 0 }
        assertTrue(HistoryUtils.getAllHistory().isEmpty())
    }
}
