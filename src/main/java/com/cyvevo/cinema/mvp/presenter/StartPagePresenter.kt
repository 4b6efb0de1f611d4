/*
 * Runs the splash screen's two independent jobs. One is a one-second countdown mapped by
 * SplashCountdownMapper and fed to SplashCountdownConsumer. The other is a start-image request
 * whose result StartImgSubscriber hands to the view. Both subscriptions go through addDisposable,
 * and neither waits for the other.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BasePresenter
import com.cyvevo.cinema.mvp.contract.SplashContract
import com.cyvevo.cinema.network.RetrofitHelper
import com.cyvevo.cinema.rx.threadTransformer
import io.reactivex.Flowable
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * 启动倒数时间画面
 */
class StartPagePresenter @Inject constructor(private val retrofitHelper: RetrofitHelper)
    : BasePresenter<SplashContract.View>(), SplashContract.Presenter<SplashContract.View> {


    /**
     * Ticks fire at 0, 1, 2 and 3 seconds, and take(4L) completes the stream after the fourth.
     */
    override fun startCountdown() {
        // emits 3, 2, 1, 0 one second apart
        addDisposable(Flowable.interval(0, 1, TimeUnit.SECONDS)
                .map(SplashCountdownMapper(3L))
                .take(4L)
                .compose(threadTransformer())
                .subscribe ( SplashCountdownConsumer(this)))
    }

    /**
     * Runs in parallel with the countdown; if it ends in a code error, StartImgSubscriber shows
     * nothing.
     */
    override fun loadStartImg() {
        addDisposable(retrofitHelper.startImg()
                .compose(threadTransformer())
                .subscribeWith(StartImgSubscriber(this, view)))
    }
}
