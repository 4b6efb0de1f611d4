/*
 * Handles the adapter's load-more request: ends loading once mVideoList holds total items,
 * otherwise advances page and refetches through onRefresh.
 */
package com.cyvevo.cinema.ui.main

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class LoadMoreListener(private val activity: VideoListActivity) : OnLoadMoreListener {

    override fun onLoadMore() {
        if (activity.mVideoList.size == activity.total) {
            activity.mAdapter.loadMoreModule.loadMoreEnd()
        } else {
            activity.page++
            activity.onRefresh()
        }
    }
}
