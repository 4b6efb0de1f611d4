/*
 * Supplies the footer layout and the four state views that the BaseRecyclerViewAdapterHelper
 * load-more module switches between.
 */
package com.cyvevo.cinema.widget.loadmore

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.loadmore.BaseLoadMoreView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvevo.cinema.R

/**
 * 列表底部的加载更多：加载中 / 加载完成 / 没有更多 / 加载失败（点击重试）。
 */
class CinemaLoadMoreView : BaseLoadMoreView() {
    /**
     * Inflated without attaching to the parent, because the list adds the footer itself.
     */
    override fun getRootView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(R.layout.view_load_more, parent, false)

    /**
     * Each state view is looked up by id in the inflated layout, so all four ids must be present
     * there.
     */
    override fun getLoadingView(holder: BaseViewHolder): View = holder.getView(R.id.loadMoreLoading)

    override fun getLoadComplete(holder: BaseViewHolder): View = holder.getView(R.id.loadMoreComplete)

    override fun getLoadEndView(holder: BaseViewHolder): View = holder.getView(R.id.loadMoreEnd)

    override fun getLoadFailView(holder: BaseViewHolder): View = holder.getView(R.id.loadMoreFail)
}
