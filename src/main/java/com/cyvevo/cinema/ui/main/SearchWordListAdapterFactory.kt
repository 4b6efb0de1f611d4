package com.cyvevo.cinema.ui.main

import com.cyvevo.cinema.ui.main.adapter.SearchWordListAdapter

internal class SearchWordListAdapterFactory(val activity: SearchActivity):()-> SearchWordListAdapter {
    override fun invoke(): SearchWordListAdapter {
        // Each invoke builds a new adapter over mSearchWordList.
        return SearchWordListAdapter(activity.mSearchWordList)
    }
}
