/*
 * Loads and clears locally stored history through HistoryUtils rather than the network. Each
 * outcome reaches the view through a small Consumer class, with threadTransformer applied.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BasePresenter
import com.cyvevo.cinema.mvp.contract.HistoryListContract
import com.cyvevo.cinema.network.RetrofitHelper
import com.cyvevo.cinema.rx.threadTransformer
import com.cyvevo.cinema.utils.HistoryUtils
import io.reactivex.Flowable
import javax.inject.Inject

class HistoryPresenter @Inject constructor(private val retrofitHelper: RetrofitHelper)
    : BasePresenter<HistoryListContract.View>(), HistoryListContract.Presenter<HistoryListContract.View>
{
    //获取历史记录
    override fun loadHistory(condition : String) {
        // Flowable.just reads HistoryUtils.getAllHistory() here on the calling thread. Only delivery goes
        // through threadTransformer.
        val disposable = Flowable.just(HistoryUtils.getAllHistory())
                .compose(threadTransformer())
                .subscribe(HistoryListConsumer(this))
        addDisposable(disposable)
    }

    //清空历史记录
    override fun clearHistory()
    {
        // Clearing runs synchronously before the stream is built, so clearHistorySuccess fires
        // only after HistoryUtils.clearHistory has returned.
        HistoryUtils.clearHistory()
        val disposable = Flowable.just(Unit)
                .compose(threadTransformer())
                .subscribe(ClearHistoryConsumer(this))
        addDisposable(disposable)
    }

}
