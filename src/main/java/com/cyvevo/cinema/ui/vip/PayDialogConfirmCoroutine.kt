package com.cyvevo.cinema.ui.vip

import android.app.Dialog
import com.cyvevo.cinema.model.VipListBean
import kotlin.jvm.internal.Ref

class PayDialogConfirmCoroutine(private val activity: VipActivity,
                                private val shareDialog: Dialog,
                                private val selectedVip: Ref.ObjectRef<VipListBean>) {
    /**
     * Reads the shared ref at confirm time, so the latest selection is bought.
     */
    operator fun invoke() {
        // Closing first keeps the dialog from sitting over the loading view.
        shareDialog.dismiss()
        activity.showLoading()
        activity.getPresenter().buyVip(selectedVip.element.type)
    }
}
