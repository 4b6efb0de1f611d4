package com.cyvevo.cinema.ui.main

import com.cyvevo.cinema.ui.main.adapter.HotListAdapter

internal class HotListAdapterFactory(val activity: SearchActivity):()->HotListAdapter{
    override fun invoke(): HotListAdapter {
        // Each invoke builds a new adapter over mHotList.
        return HotListAdapter(activity.mHotList)
    }
}
