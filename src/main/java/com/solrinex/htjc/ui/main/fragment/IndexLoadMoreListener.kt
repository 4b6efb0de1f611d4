/*
 * Loads the next page until the list holds total items. With total 45, a list of 40 moves on to
 * the next page, and a list of 45 ends loading more.
 */
package com.solrinex.htjc.ui.main.fragment

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class IndexLoadMoreListener(private val fragment: IndexVideoFragment) : OnLoadMoreListener {

    override fun onLoadMore() {
        if (fragment.videoList.size >= fragment.total) {
            fragment.adapter.loadMoreModule.loadMoreEnd()
        } else {
            fragment.page++
            fragment.onRefresh()
        }
    }
}
