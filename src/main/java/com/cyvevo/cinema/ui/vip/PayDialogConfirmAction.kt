/*
 * Confirm-button handler for the VIP pay dialog. It closes the dialog, shows the activity's
 * loading view and asks the presenter to pay for the chosen plan.
 */
package com.cyvevo.cinema.ui.vip

import android.app.Dialog
import com.cyvevo.cinema.model.VipListBean

class PayDialogConfirmAction(private val activity: VipActivity,
                                private val shareDialog: Dialog,
                                private val selectedVip: VipListBean) {
    /**
     * Buys the plan that was chosen when the dialog opened; only its id (type) is sent.
     */
    operator fun invoke() {
        // Closing first keeps the dialog from sitting over the loading view.
        shareDialog.dismiss()
        activity.showLoading()
        activity.presenter.payVip(selectedVip.type)
    }
}
