package com.cyvevo.cinema.ui.main

import com.cyvevo.cinema.ui.main.adapter.HistoryListAdapter

internal class HistoryListAdapterFactory(val activity: SearchActivity):()->HistoryListAdapter{
    override fun invoke(): HistoryListAdapter {
       // Each invoke builds a new adapter over mHistoryList.
       return HistoryListAdapter(activity.mHistoryList)

 }
}
