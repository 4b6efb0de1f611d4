/*
 * Shows one row per category: its type name, a nested grid of that category's videos and a "more"
 * link. Clicks from the link and from the nested grid both reach the single listener set with
 * setOnItemClickListener. The link calls onItemClick with the category, and a video calls
 * onVideoItemClick with the video, each carrying the category row's position. A new
 * VideoListAdapter is built on every bind, so a recycled row's grid shows the current category's
 * videos.
 */
package com.cyvevo.cinema.ui.index.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvevo.cinema.R
import com.cyvevo.cinema.model.CategoryBean
import com.cyvevo.cinema.model.VideoBean
import com.cyvevo.cinema.widget.layoutmanager.GridAutofitLayoutManager
import org.jetbrains.anko.sdk27.coroutines.onClick

class RecommendAdapter(data: List<CategoryBean>) : BaseQuickAdapter<CategoryBean, BaseViewHolder>(R.layout.item_recommend, data as MutableList<CategoryBean>) {
    internal var mOnItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onItemClick(data: CategoryBean, position: Int)
        fun onVideoItemClick(data: VideoBean, position: Int)
    }

    /**
     * Set it before any click, because both handlers use !!.
     */
    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    override fun convert(holder: BaseViewHolder, data: CategoryBean) {
        val llRecommendHead: LinearLayout = holder.getView(R.id.llRecommendHead)
        val tvRecommendHead: TextView = holder.getView(R.id.tvRecommendHead)
        val tvRecommendMore: TextView = holder.getView(R.id.tvRecommendMore)
        val rvRecommendList: RecyclerView = holder.getView(R.id.rvRecommendList)

        tvRecommendHead.text = data.type_name

        // The lazy value is first read two lines below, so the nested adapter is still created
        // during this bind.
        val videoListAdapter by lazy {
            VideoListAdapter(data.vlist)
        }
        // A click on a video is reported with the position of the enclosing category row
        videoListAdapter.setOnItemClickListener(object : VideoListAdapter.OnItemClickListener {
            override fun onItemClick(data: VideoBean, position: Int) {
                mOnItemClickListener!!.onVideoItemClick(data, holder.adapterPosition)
            }
        })

        // Tells the nested RecyclerView that changes to its items do not change its own size, so
        // it can skip relayout on such changes.
        rvRecommendList.setHasFixedSize(true)
        rvRecommendList.layoutManager = GridAutofitLayoutManager(context, 3)
        rvRecommendList.adapter = videoListAdapter

        tvRecommendMore.onClick {
            // adapterPosition is read when the click happens, so it gives the row's current
            // position; a row already removed from the adapter would give RecyclerView.NO_POSITION
            // (-1).
            mOnItemClickListener!!.onItemClick(data, holder.adapterPosition)
        }
    }

}
