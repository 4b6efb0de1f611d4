/*
 * Tap handler on the VIP screen that hands off to openPayDialog.
 */
package com.cyvevo.cinema.ui.vip

class VipPayClickAction(private val activity: VipActivity) {
    /**
     * Opens the pay dialog; no data is fetched again.
     */
    operator fun invoke() = 
        activity.openPayDialog()
}
