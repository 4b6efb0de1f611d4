/*
 * Takes the list out of the BaseData wrapper and hands it to showVipList on the VIP presenter's
 * view, or passes code errors to showError. A null view at callback time drops both.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseData
import com.cyvevo.cinema.base.BaseSubscriber
import com.cyvevo.cinema.model.VipListBean

class VipListObserver(
    private val userPresenter: VipPresenter,
    view: BaseContract.BaseView?
) : BaseSubscriber<BaseData<List<VipListBean>>>(view) {

    override fun onSuccess(data: BaseData<List<VipListBean>>) {
        userPresenter.view?.showVipList(data.data)
    }

    override fun onCodeError(code: Int, msg: String) {
        userPresenter.view?.showError(msg)
    }

}
