/*
 * Receives the start-image bean for StartPagePresenter and passes it unchanged to the view's
 * showStartImg.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseSubscriber
import com.cyvevo.cinema.model.StartImgBean

class StartImgSubscriber(private val presenter: StartPagePresenter,
                         view: BaseContract.BaseView?)
    : BaseSubscriber<StartImgBean>(view) {

    override fun onSuccess(data: StartImgBean) {
        presenter.view?.showStartImg(data)
    }

    /**
     * On a code error the view is left untouched and no message is shown.
     */
    override fun onCodeError(code: Int, msg: String) {

    }

}
