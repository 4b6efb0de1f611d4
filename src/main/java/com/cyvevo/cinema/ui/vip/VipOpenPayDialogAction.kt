package com.cyvevo.cinema.ui.vip

class VipOpenPayDialogAction(private val activity: VipActivity) {
    /**
     * Opens the pay dialog for the chosen plan; no data is fetched.
     */
    operator fun invoke() = 
        activity.openPayDialog()
}
