/*
 * Declares a Dagger component that lives for one activity. It depends on AppComponent, so the
 * bindings that component exposes, RetrofitHelper and Context, are reachable here, and
 * ActivityModule adds the Activity itself. Building it needs both an AppComponent instance and an
 * ActivityModule. Each activity then passes itself to its inject overload, which fills its
 * injectable members from this graph.
 */
package com.cyvevo.cinema.di

import android.app.Activity
import com.cyvevo.cinema.di.module.ActivityModule
import com.cyvevo.cinema.inject.scope.PerActivity
import com.cyvevo.cinema.ui.account.ChangePasswordActivity
import com.cyvevo.cinema.ui.account.LoginActivity
import com.cyvevo.cinema.ui.account.RegActivity
import com.cyvevo.cinema.ui.account.ResetPasswordActivity
import com.cyvevo.cinema.ui.main.MainActivity
import com.cyvevo.cinema.ui.main.SearchActivity
import com.cyvevo.cinema.ui.main.SearchResultActivity
import com.cyvevo.cinema.ui.main.VideoDetailActivity
import com.cyvevo.cinema.ui.main.VideoListActivity
import com.cyvevo.cinema.ui.mine.SettingsActivity
import com.cyvevo.cinema.ui.msg.activity.HistoryListActivity
import com.cyvevo.cinema.ui.recharge.RechargeActivity
import com.cyvevo.cinema.ui.recharge.TradeRecordActivity
import com.cyvevo.cinema.ui.start.activity.SplashActivity
import com.cyvevo.cinema.ui.start.activity.StartImgActivity
import com.cyvevo.cinema.ui.vip.VipActivity
import dagger.Component

@PerActivity
@Component(dependencies = [AppComponent::class], modules = [ActivityModule::class])
interface ActivityComponent {

    /**
     * Returns the Activity held by ActivityModule; the PerActivity scope keeps one instance per
     * component.
     */
    fun getActivity(): Activity


    /**
     * Dagger injects members by the declared parameter type, so each concrete activity needs its
     * own overload here.
     */
    fun inject(activity: ChangePasswordActivity)
    fun inject(activity: LoginActivity)
    fun inject(activity: RegActivity)
    fun inject(activity: ResetPasswordActivity)

    fun inject(mainActivity: MainActivity)
    fun inject(activity: SearchActivity)
    fun inject(activity: SearchResultActivity)
    fun inject(activity: VideoDetailActivity)
    fun inject(activity: VideoListActivity)

    fun inject(settingsActivity: SettingsActivity)
    fun inject(historyListActivity: HistoryListActivity)
    fun inject(rechargeActivity: RechargeActivity)
    fun inject(tradeRecordActivity: TradeRecordActivity)

    fun inject(activity: SplashActivity)
    fun inject(activity: StartImgActivity)
    fun inject(activity: VipActivity)
}
