/*
 * Sends a password change through RetrofitHelper, applies threadTransformer, and passes the
 * outcome to ChangePasswordCallback, which reports to the view.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BasePresenter
import com.cyvevo.cinema.mvp.contract.ChangePasswordContract
import com.cyvevo.cinema.network.RetrofitHelper
import com.cyvevo.cinema.rx.threadTransformer
import javax.inject.Inject

class ChangePasswordPresenter @Inject constructor(val retrofitHelper: RetrofitHelper)
    : BasePresenter<ChangePasswordContract.View>(), ChangePasswordContract.Presenter<ChangePasswordContract.View>
{


    //retrofit
    override fun changePassword(old_password: String, new_password: String)
    {
        // The callback gets this presenter and the view as it is now, and its handlers read
        // presenter.view again when the reply comes.
        val disposable = retrofitHelper.changePassword(old_password, new_password)
                .compose(threadTransformer())
                .subscribeWith(ChangePasswordCallback(this, view))
        addDisposable(disposable)
    }


}
