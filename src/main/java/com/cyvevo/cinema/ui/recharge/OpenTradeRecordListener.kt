/*
 * Click listener that opens TradeRecordActivity from the given RechargeActivity through Anko's
 * startActivity.
 */
package com.cyvevo.cinema.ui.recharge

import android.view.View
import org.jetbrains.anko.startActivity

internal class OpenTradeRecordListener(private val activity: RechargeActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.startActivity<TradeRecordActivity>()
    }
}
