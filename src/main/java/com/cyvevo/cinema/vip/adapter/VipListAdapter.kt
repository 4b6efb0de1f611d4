/*
 * Binds each VipListBean to an item_vip_list row, filling title, price and remark and picking a
 * background from the selected flag. A click on a row is passed to the listener registered through
 * setOnItemClickListener.
 */
package com.cyvevo.cinema.vip.adapter

import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cyvevo.cinema.R
import com.cyvevo.cinema.model.VipListBean
import org.jetbrains.anko.sdk27.coroutines.onClick

class VipListAdapter(data: List<VipListBean>) : BaseQuickAdapter<VipListBean, BaseViewHolder>(R.layout.item_vip_list, data as MutableList<VipListBean>) {

    override fun convert(holder: BaseViewHolder, data: VipListBean) {
        val itemTitle = holder.getView<TextView>(R.id.item_vip_title)
        val itemPrice = holder.getView<TextView>(R.id.item_vip_price)
        val itemRemark = holder.getView<TextView>(R.id.item_vip_remark)
        val itemBg = holder.getView<LinearLayout>(R.id.item_vip_bg)
        itemTitle.text = data.name
        itemPrice.text = data.price
        itemRemark.text = data.remark
        // Both branches set a background, so a recycled view never keeps the previous row's
        // selection look.
        if(data.selected){
            itemBg.setBackgroundResource(R.drawable.vip_item_select)
        }else{
            itemBg.setBackgroundResource(R.drawable.vip_item_bg)
        }

        // click listener on the whole item, default coroutine context
        holder.itemView.onClick {
            if (mOnItemClickListener != null) {
                // adapterPosition is read when the click happens, so it follows later moves; for a
                // removed row it can be RecyclerView.NO_POSITION (-1).
                mOnItemClickListener?.onItemClick(data, holder.adapterPosition)
            }
        }

    }

    /**
     * Stays null until setOnItemClickListener is called; clicks before that do nothing.
     */
    private var mOnItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(mOnItemClickListener: OnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(item: VipListBean, position: Int)
    }
}
