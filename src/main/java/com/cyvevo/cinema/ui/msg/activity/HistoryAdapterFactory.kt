/*
 * Supplies a no-argument function that builds a HistoryListAdapter over the activity's
 * historyList, reading that list on each call.
 */
package com.cyvevo.cinema.ui.msg.activity

import com.cyvevo.cinema.mine.adapter.HistoryListAdapter

internal class HistoryAdapterFactory(private val activity: HistoryListActivity) : () -> HistoryListAdapter {
    override fun invoke(): HistoryListAdapter {
        return HistoryListAdapter(this.activity.historyList)
    }
}
