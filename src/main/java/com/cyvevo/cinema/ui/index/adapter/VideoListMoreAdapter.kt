/*
 * Binds a pageable list of video covers, three per row. Each item gets a cover sized from the
 * screen width, the video's picture loaded by Glide, its name and remarks, and a click handler
 * that reports the video and its position to the listener. Size and top margin are recomputed on
 * every bind, so a recycled view does not keep an earlier item's layout.
 */
package com.cyvevo.cinema.ui.index.adapter

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvevo.cinema.App
import com.cyvevo.cinema.R
import com.cyvevo.cinema.model.VideoBean
import com.cyvevo.cinema.utils.DensityUtils
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Binds the same way as VideoListAdapter. Implementing LoadMoreModule gives it the library's
 * load-more support, and clicks are reported through onVideoItemClick.
 */
class VideoListMoreAdapter(data: List<VideoBean>) : BaseQuickAdapter<VideoBean, BaseViewHolder>(R.layout.item_video_list, data as MutableList<VideoBean>), LoadMoreModule {
    /**
     * Stays null until setOnItemClickListener is called, and the click handler dereferences it
     * with !!.
     */
    internal var mOnItemClickListener: OnItemClickListener? = null

    interface OnItemClickListener {
        fun onVideoItemClick(data: VideoBean, position: Int)
    }

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    override fun convert(holder: BaseViewHolder, data: VideoBean) {
        val ivVideo: ImageView = holder.getView(R.id.ivVideo)
        val tvVideoName: TextView = holder.getView(R.id.tvVideoName)
        val tvVideoType: TextView = holder.getView(R.id.tvVideoType)
        val rlItem: LinearLayout = holder.getView(R.id.rlItem)

        // Three covers per row, keeping a 111:154 aspect ratio
        var itemCoverLayoutParams: LinearLayout.LayoutParams = ivVideo.layoutParams as LinearLayout.LayoutParams
        // 40dp of horizontal spacing is taken from the screen width before dividing by three.
        // Example: a 1080 px screen at density 3 loses 120 px, giving (1080 - 120) / 3 = 320 px
        // per cover.
        itemCoverLayoutParams.width = (App.instance.getScreenWidth() - DensityUtils.dp2px(context, 40f))/3
        // Multiplying before dividing keeps integer precision: 320 * 154 / 111 = 443, while 320 /
        // 111 * 154 would give 308.
        itemCoverLayoutParams.height = itemCoverLayoutParams.width * 154 / 111
        // Top margin for the first row only, cleared first as a recycled view keeps its own; a
        // header shifts the positions by one
        itemCoverLayoutParams.setMargins(0, 0, 0, 0)
        if (hasHeaderLayout()){
            // Position 0 is the header here, so the first three videos sit at positions 1, 2 and
            // 3.
            if (holder.adapterPosition in 1..3){
                itemCoverLayoutParams.setMargins(0, DensityUtils.dp2px(context, 15f), 0, 0)
            }
        }else{
            if (holder.adapterPosition < 3){
                itemCoverLayoutParams.setMargins(0, DensityUtils.dp2px(context, 15f), 0, 0)
            }
        }
        // Assigning the params back makes the view lay itself out again with the new size and
        // margin.
        ivVideo.layoutParams = itemCoverLayoutParams

        // Until the bitmap arrives, the cover shows a plain color_f2 drawable, and the request is
        // tied to the adapter's context.
        Glide.with(context).asBitmap()
            .load(data.vod_pic)
            .placeholder(ColorDrawable(context.resources.getColor(R.color.color_f2)))
            .into(ivVideo)
        tvVideoName.text = data.vod_name
        tvVideoType.text = data.vod_remarks

        holder.itemView.onClick {
            // The position is read at click time and counts a header if there is one, so with a
            // header the first video reports 1.
            mOnItemClickListener!!.onVideoItemClick(data, holder.adapterPosition)
        }
    }

}
