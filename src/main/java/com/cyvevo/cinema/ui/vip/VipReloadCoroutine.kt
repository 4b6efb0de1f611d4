package com.cyvevo.cinema.ui.vip

class VipReloadCoroutine(private val activity: VipActivity) {
    /**
     * Reloading here reopens the pay dialog and does not refetch any data.
     */
    operator fun invoke() = 
        activity.openPayDialog()
}
