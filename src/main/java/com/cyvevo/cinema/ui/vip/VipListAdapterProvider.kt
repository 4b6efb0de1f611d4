/*
 * Supplies, on each invoke, a new VipListAdapter over the activity's vipList.
 */
package com.cyvevo.cinema.ui.vip

import com.cyvevo.cinema.vip.adapter.VipListAdapter

class VipListAdapterProvider(private val activity: VipActivity) : Function0<VipListAdapter> {
    override fun invoke(): VipListAdapter =
            VipListAdapter(activity.vipList)
}
