/*
 * Binds each HistoryData record to an item_history_list row. The row shows the cover loaded
 * through Glide with a centre-crop option, the name with its episode number, the date part of the
 * creation timestamp, and lastTime formatted by JZUtils. A row click is forwarded to the listener
 * set through setOnItemClickListener, together with the holder's adapter position. The field is
 * read when the click happens, so registering the listener after rows are bound still works.
 */
package com.cyvevo.cinema.mine.adapter

import android.view.View
import android.widget.TextView

import cn.jzvd.JZUtils

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.makeramen.roundedimageview.RoundedImageView
import com.cyvevo.cinema.R
import com.cyvevo.cinema.constants2.GlideOptions
import com.cyvevo.cinema.model.local.HistoryData
import com.cyvevo.cinema.utils.DateUtils

import org.jetbrains.anko.sdk27.coroutines.onClick

class HistoryListAdapter(data: List<HistoryData>) : BaseQuickAdapter<HistoryData, BaseViewHolder>(R.layout.item_history_list, data as MutableList<HistoryData>) {

    /**
     * Null until setOnItemClickListener is called; clicks are ignored meanwhile.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    override fun convert(holder: BaseViewHolder, item: HistoryData) {
        holder.run {
            val imageView = getView<RoundedImageView>(R.id.rivVideoImg)
            val tvVideoName = getView<TextView>(R.id.tvVideoName)
            val tvVideoDate = getView<TextView>(R.id.tvVideoSeeDate)
            val tvVideoTime = getView<TextView>(R.id.tvVideoLastTime)

            Glide.with(context).asBitmap().load(item.vod_pic).apply(GlideOptions.centerCropHead).into(imageView)
            // The episode number sits inside 第…集, so play_index 3 shows as 第3集 after the name.
            tvVideoName.text = "${item.vod_name} 第${item.play_index}集"
            // createDate is "yyyy-MM-dd HH:mm:ss"; only the date part is shown.
            tvVideoDate.text = DateUtils.toDatePart(item.createDate)
            tvVideoTime.text = JZUtils.stringForTime(item.lastTime)
            
            // The handler is set again on every bind, so a recycled row replaces its old handler
            // and reports the item bound now. adapterPosition is read at click time.
            itemView.onClick {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener?.onItemClick(item = item, position = adapterPosition)
                }
            }
        }
    }

    /**
     * Callback that receives the clicked record and its adapter position.
     */
    interface OnItemClickListener{
        fun onItemClick(item: HistoryData, position: Int)
    }

    fun setOnItemClickListener(mOnItemClickListener:OnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener
    }
}
