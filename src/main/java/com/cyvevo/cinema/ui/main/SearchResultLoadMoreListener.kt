package com.cyvevo.cinema.ui.main

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class SearchResultLoadMoreListener(val activity: SearchResultActivity): OnLoadMoreListener {
    override fun onLoadMore() {
        val totalList = activity.mVideoList.size
        // Loading stops only when the loaded size equals total; any other size requests
        // another page.
        if (totalList == activity.total) {
            //数据全部加载完毕
            activity.mVideoAdapter.loadMoreModule.loadMoreEnd()
        } else {
//                            触发加载更多时的动作
            activity.page = activity.page + 1
            // The page number is advanced before the next request is made.
            activity.getVideoList()
        }
    }
}
