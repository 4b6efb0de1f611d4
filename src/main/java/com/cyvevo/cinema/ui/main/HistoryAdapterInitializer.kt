/*
 * Supplies, as a no-argument function, a HistoryListAdapter built from the activity's
 * mHistoryList.
 */
package com.cyvevo.cinema.ui.main

import com.cyvevo.cinema.ui.main.adapter.HistoryListAdapter

internal class HistoryAdapterInitializer(
    private val activity: SearchResultActivity
) : () -> HistoryListAdapter {
    override fun invoke(): HistoryListAdapter = HistoryListAdapter(activity.mHistoryList)
}
