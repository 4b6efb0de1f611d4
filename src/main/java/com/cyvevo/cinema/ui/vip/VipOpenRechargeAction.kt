/*
 * Sends the user from the VIP screen to RechargeActivity through Anko's startActivity, with no
 * extras.
 */
package com.cyvevo.cinema.ui.vip

import com.cyvevo.cinema.ui.recharge.RechargeActivity
import org.jetbrains.anko.startActivity

/**
 * Holds the VIP screen, which is passed along with RechargeActivity's class.
 */
class VipOpenRechargeAction(private val activity: VipActivity) {
    operator fun invoke() = 
        activity.startActivity<RechargeActivity>()
}
