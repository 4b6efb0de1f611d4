package com.cyvevo.cinema.ui.main

import com.chad.library.adapter.base.listener.OnLoadMoreListener

internal class SearchResultLoadMoreListener(val activity: SearchResultActivity): OnLoadMoreListener {
    override fun onLoadMore() {
        val totalList = activity.getDataList().size
        // Loading stops only when the loaded size equals getTotalCount(); any other size requests
        // another page.
        if (totalList == activity.getTotalCount()) {
            //数据全部加载完毕
            activity.getAdapter().loadMoreModule.loadMoreEnd()
        } else {
//                            触发加载更多时的动作
            activity.setPage(activity.getPage() + 1)
            // The page number is advanced before the next request is made.
            activity.requestNextPage()
        }
    }
}
