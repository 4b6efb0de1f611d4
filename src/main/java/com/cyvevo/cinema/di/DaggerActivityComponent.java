package com.cyvevo.cinema.di;

import android.app.Activity;

import c.a.i_2;
import c.a.j_2;

import com.cyvevo.cinema.base.BaseInjectActivity;
import com.cyvevo.cinema.base.BaseInjectActivity_Injector;
import com.cyvevo.cinema.di.module.ActivityModule;
import com.cyvevo.cinema.di.module.ActivityModule_ActivityFactory;
import com.cyvevo.cinema.network.RetrofitHelper;
import com.cyvevo.cinema.mvp.presenter.ChangePasswordPresenter;
import com.cyvevo.cinema.mvp.presenter.ChangePasswordPresenter_Factory;
import com.cyvevo.cinema.mvp.presenter.HistoryPresenter;
import com.cyvevo.cinema.mvp.presenter.HistoryPresenter_Factory;
import com.cyvevo.cinema.mvp.presenter.LoginPresenter;
import com.cyvevo.cinema.mvp.presenter.LoginPresenter_Factory;
import com.cyvevo.cinema.mvp.presenter.RegisterPresenter;
import com.cyvevo.cinema.mvp.presenter.RegisterPresenter_Factory;
import com.cyvevo.cinema.mvp.presenter.ResetPasswordPresenter;
import com.cyvevo.cinema.mvp.presenter.ResetPasswordPresenter_Factory;
import com.cyvevo.cinema.mvp.presenter.SearchPresenter;
import com.cyvevo.cinema.mvp.presenter.SearchPresenter_Factory;
import com.cyvevo.cinema.mvp.presenter.SettingsPresenter;
import com.cyvevo.cinema.mvp.presenter.SettingsPresenter_Factory;
import com.cyvevo.cinema.mvp.presenter.StartCountdownPresenter;
import com.cyvevo.cinema.mvp.presenter.StartCountdownPresenter_Factory;
import com.cyvevo.cinema.mvp.presenter.StartPagePresenter;
import com.cyvevo.cinema.mvp.presenter.StartPagePresenter_Factory;
import com.cyvevo.cinema.mvp.presenter.TradeRecordPresenter;
import com.cyvevo.cinema.mvp.presenter.TradeRecordPresenter_Factory;
import com.cyvevo.cinema.mvp.presenter.UserInfoPresenter;
import com.cyvevo.cinema.mvp.presenter.UserInfoPresenter_Factory;
import com.cyvevo.cinema.mvp.presenter.UserPresenter;
import com.cyvevo.cinema.mvp.presenter.UserPresenter_Factory;
import com.cyvevo.cinema.mvp.presenter.VideoListPresenter;
import com.cyvevo.cinema.mvp.presenter.VideoListPresenter_Factory;
import com.cyvevo.cinema.mvp.presenter.VideoPresenter;
import com.cyvevo.cinema.mvp.presenter.VideoPresenter_Factory;
import com.cyvevo.cinema.mvp.presenter.VipPresenter;
import com.cyvevo.cinema.mvp.presenter.VipPresenter_Factory;
import com.cyvevo.cinema.ui.account.ChangePasswordActivity;
import com.cyvevo.cinema.ui.account.LoginActivity;
import com.cyvevo.cinema.ui.account.RegActivity;
import com.cyvevo.cinema.ui.account.ResetPasswordActivity;
import com.cyvevo.cinema.ui.main.MainActivity;
import com.cyvevo.cinema.ui.main.SearchActivity;
import com.cyvevo.cinema.ui.main.SearchResultActivity;
import com.cyvevo.cinema.ui.main.VideoDetailActivity;
import com.cyvevo.cinema.ui.main.VideoListActivity;
import com.cyvevo.cinema.ui.mine.SettingsActivity;
import com.cyvevo.cinema.ui.msg.activity.HistoryListActivity;
import com.cyvevo.cinema.ui.recharge.RechargeActivity;
import com.cyvevo.cinema.ui.recharge.TradeRecordActivity;
import com.cyvevo.cinema.ui.start.activity.SplashActivity;
import com.cyvevo.cinema.ui.start.activity.StartImgActivity;
import com.cyvevo.cinema.ui.vip.VipActivity;

import javax.inject.Provider;

/**
 * Activity-level graph with one inject method per screen. Each fills a BaseInjectActivity with a
 * presenter whose factory receives the app component's RetrofitHelper. It is built only through
 * Builder, which needs both an ActivityModule and an AppComponent.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<Activity> activityProvider;

  private c.d_2<BaseInjectActivity<RegisterPresenter>> regInjector;

  private c.d_2<RegActivity> regActivityInjector;

  /**
   * Shared by every presenter factory below, so all of them draw from the same AppComponent's
   * repository.
   */
  private Provider<RetrofitHelper> serviceProvider;

  private Provider<StartPagePresenter> splashViewModelProvider;

  private c.d_2<BaseInjectActivity<StartPagePresenter>> splashInjector;

  private c.d_2<SplashActivity> splashActivityInjector;

  private Provider<StartCountdownPresenter> startImgViewModelProvider;

  private c.d_2<BaseInjectActivity<StartCountdownPresenter>> startImgInjector;

  private c.d_2<StartImgActivity> startImgActivityInjector;

  private Provider<SearchPresenter> searchViewModelProvider;

  private c.d_2<BaseInjectActivity<SearchPresenter>> searchInjector;

  private c.d_2<SearchActivity> searchActivityInjector;

  private c.d_2<SearchResultActivity> searchResultActivityInjector;

  private Provider<VideoListPresenter> videoListViewModelProvider;

  private c.d_2<BaseInjectActivity<VideoListPresenter>> videoListInjector;

  private c.d_2<VideoListActivity> videoListActivityInjector;

  private Provider<HistoryPresenter> historyListViewModelProvider;

  private c.d_2<BaseInjectActivity<HistoryPresenter>> historyListInjector;

  private c.d_2<HistoryListActivity> historyListActivityInjector;

  private Provider<VideoPresenter> videoDetailViewModelProvider;

  private c.d_2<BaseInjectActivity<VideoPresenter>> videoDetailInjector;

  private c.d_2<VideoDetailActivity> videoDetailActivityInjector;

  private Provider<UserInfoPresenter> mainViewModelProvider;

  private c.d_2<BaseInjectActivity<UserInfoPresenter>> mainInjector;

  private c.d_2<MainActivity> mainActivityInjector;

  private Provider<RegisterPresenter> regViewModelProvider;

  private Provider<LoginPresenter> loginViewModelProvider;

  private c.d_2<BaseInjectActivity<LoginPresenter>> loginInjector;

  private c.d_2<LoginActivity> loginActivityInjector;

  private Provider<ResetPasswordPresenter> resetPasswordViewModelProvider;

  private c.d_2<BaseInjectActivity<ResetPasswordPresenter>> resetPasswordInjector;

  private c.d_2<ResetPasswordActivity> resetPasswordActivityInjector;

  private Provider<SettingsPresenter> settingsViewModelProvider;

  private c.d_2<BaseInjectActivity<SettingsPresenter>> settingsInjector;

  private c.d_2<SettingsActivity> settingsActivityInjector;

  private Provider<ChangePasswordPresenter> changePasswordViewModelProvider;

  private c.d_2<BaseInjectActivity<ChangePasswordPresenter>> changePasswordInjector;

  private c.d_2<ChangePasswordActivity> changePasswordActivityInjector;

  private Provider<UserPresenter> rechargeViewModelProvider;

  private c.d_2<BaseInjectActivity<UserPresenter>> rechargeInjector;

  private c.d_2<RechargeActivity> rechargeActivityInjector;

  private Provider<TradeRecordPresenter> tradeRecordViewModelProvider;

  private c.d_2<BaseInjectActivity<TradeRecordPresenter>> tradeRecordInjector;

  private c.d_2<TradeRecordActivity> tradeRecordActivityInjector;

  private Provider<VipPresenter> vipViewModelProvider;

  private c.d_2<BaseInjectActivity<VipPresenter>> vipInjector;

  private c.d_2<VipActivity> vipActivityInjector;

  /**
   * All wiring happens once, here. Later inject calls only read the fields that initialize set.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * This is the only way in, because the constructor is private.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning comes from the raw c.d_2 casts that narrow each generic injector to its
   * concrete activity type.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.activityProvider = j_2.a(ActivityModule_ActivityFactory.create(builder.activityModule));

    // Must be assigned before any presenter factory is created. Each factory is handed this
    // field's current value, so moving this line lower would pass them null.
    this.serviceProvider = new ActivityServiceProvider(this, builder);

    // Every screen follows the same three steps: a presenter factory, an injector over that
    // factory, then a raw cast that stores the injector under the activity's type.
    this.splashViewModelProvider =
        StartPagePresenter_Factory.create(
            i_2.a(),
            serviceProvider);

    this.splashInjector =
        BaseInjectActivity_Injector.create(i_2.a(), this.splashViewModelProvider);
    i_2.a(splashInjector);
    // The compiler does not check this raw cast. The activity must really be a BaseInjectActivity
    // of this presenter type, and a mismatch is not caught at compile time.
    this.splashActivityInjector = ((c.d_2)( splashInjector));

    this.startImgViewModelProvider =
        StartCountdownPresenter_Factory.create(
            i_2.a(),
            serviceProvider);

    this.startImgInjector =
            BaseInjectActivity_Injector.create(i_2.a(), this.startImgViewModelProvider);
    i_2.a(startImgInjector);
    this.startImgActivityInjector = ((c.d_2)( startImgInjector));

    this.searchViewModelProvider =
        SearchPresenter_Factory.create(
            i_2.a(),
            this.serviceProvider);

    this.searchInjector =
            BaseInjectActivity_Injector.create(i_2.a(), this.searchViewModelProvider);
    // SearchActivity and SearchResultActivity share this one injector, so both receive presenters
    // from the same SearchPresenter factory. Giving the result screen its own presenter would need
    // a separate factory and injector.
    i_2.a(searchInjector);
    this.searchActivityInjector = ((c.d_2)( searchInjector));
    i_2.a(searchInjector);
    this.searchResultActivityInjector = ((c.d_2)( searchInjector));

    this.videoListViewModelProvider =
        VideoListPresenter_Factory.create(
            i_2.a(),
            this.serviceProvider);

    this.videoListInjector =
            BaseInjectActivity_Injector.create(i_2.a(), this.videoListViewModelProvider);
    i_2.a(videoListInjector);
    this.videoListActivityInjector = ((c.d_2)( videoListInjector));

    this.historyListViewModelProvider =
        HistoryPresenter_Factory.create(
            i_2.a(),
            this.serviceProvider);

    this.historyListInjector =
            BaseInjectActivity_Injector.create(i_2.a(), this.historyListViewModelProvider);
    i_2.a(historyListInjector);
    this.historyListActivityInjector = ((c.d_2)( historyListInjector));

    this.videoDetailViewModelProvider =
        VideoPresenter_Factory.create(
            i_2.a(),
            serviceProvider);

    this.videoDetailInjector =
            BaseInjectActivity_Injector.create(i_2.a(), this.videoDetailViewModelProvider);
    i_2.a(videoDetailInjector);
    this.videoDetailActivityInjector = ((c.d_2)( videoDetailInjector));

    // The main screen is wired with UserInfoPresenter, not with a presenter named after the
    // screen.
    this.mainViewModelProvider =
        UserInfoPresenter_Factory.create(
            i_2.a(),
            this.serviceProvider);

    this.mainInjector =
            BaseInjectActivity_Injector.create(i_2.a(), this.mainViewModelProvider);
    i_2.a(mainInjector);
    this.mainActivityInjector = ((c.d_2)( mainInjector));

    // regInjector and regActivityInjector are declared near the top but built here. Field order
    // has no effect; only the order of assignments in this method matters.
    this.regViewModelProvider =
        RegisterPresenter_Factory.create(
            i_2.a(),
            this.serviceProvider);

    this.regInjector =
            BaseInjectActivity_Injector.create(i_2.a(), this.regViewModelProvider);
    i_2.a(regInjector);
    this.regActivityInjector = ((c.d_2)( regInjector));

    this.loginViewModelProvider =
        LoginPresenter_Factory.create(
            i_2.a(),
            this.serviceProvider);

    this.loginInjector =
            BaseInjectActivity_Injector.create(i_2.a(), this.loginViewModelProvider);
    i_2.a(loginInjector);
    this.loginActivityInjector = ((c.d_2)( loginInjector));

    this.resetPasswordViewModelProvider =
        ResetPasswordPresenter_Factory.create(
            i_2.a(),
            this.serviceProvider);

    this.resetPasswordInjector =
            BaseInjectActivity_Injector.create(i_2.a(), this.resetPasswordViewModelProvider);
    i_2.a(resetPasswordInjector);
    this.resetPasswordActivityInjector = ((c.d_2)( resetPasswordInjector));

    this.settingsViewModelProvider =
        SettingsPresenter_Factory.create(
            i_2.a(),
            this.serviceProvider);

    this.settingsInjector =
            BaseInjectActivity_Injector.create(i_2.a(), this.settingsViewModelProvider);
    i_2.a(settingsInjector);
    this.settingsActivityInjector = ((c.d_2)( settingsInjector));

    this.changePasswordViewModelProvider =
        ChangePasswordPresenter_Factory.create(
            i_2.a(),
            this.serviceProvider);

    this.changePasswordInjector =
            BaseInjectActivity_Injector.create(i_2.a(), this.changePasswordViewModelProvider);
    i_2.a(changePasswordInjector);
    this.changePasswordActivityInjector = ((c.d_2)( changePasswordInjector));

    // The recharge screen takes UserPresenter.
    this.rechargeViewModelProvider =
        UserPresenter_Factory.create(
            i_2.a(),
            this.serviceProvider);

    this.rechargeInjector =
            BaseInjectActivity_Injector.create(i_2.a(), this.rechargeViewModelProvider);
    i_2.a(rechargeInjector);
    this.rechargeActivityInjector = ((c.d_2)( rechargeInjector));

    this.tradeRecordViewModelProvider =
        TradeRecordPresenter_Factory.create(
            i_2.a(),
            this.serviceProvider);

    this.tradeRecordInjector =
            BaseInjectActivity_Injector.create(i_2.a(), this.tradeRecordViewModelProvider);
    i_2.a(tradeRecordInjector);
    this.tradeRecordActivityInjector = ((c.d_2)( tradeRecordInjector));

    this.vipViewModelProvider =
        VipPresenter_Factory.create(
            i_2.a(),
            this.serviceProvider);

    this.vipInjector =
            BaseInjectActivity_Injector.create(i_2.a(), this.vipViewModelProvider);
    i_2.a(vipInjector);
    this.vipActivityInjector = ((c.d_2)( vipInjector));

  }

  /**
   * The value comes from the ActivityModule that was given to the builder.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityInjector.injectMembers(splashActivity);
  }

  @Override
  public void inject(StartImgActivity startImgActivity) {
    startImgActivityInjector.injectMembers(startImgActivity);
  }

  @Override
  public void inject(SearchActivity SearchActivity) {
    searchActivityInjector.injectMembers(SearchActivity);
  }

  @Override
  public void inject(SearchResultActivity SearchResultActivity) {
    // Uses the same injector instance as inject(SearchActivity).
    searchResultActivityInjector.injectMembers(SearchResultActivity);
  }

  @Override
  public void inject(VideoListActivity videoListActivity) {
    videoListActivityInjector.injectMembers(videoListActivity);
  }

  @Override
  public void inject(HistoryListActivity historyListActivity) {
    historyListActivityInjector.injectMembers(historyListActivity);
  }

  @Override
  public void inject(VideoDetailActivity videoDetailActivity) {
    videoDetailActivityInjector.injectMembers(videoDetailActivity);
  }

  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(RegActivity regActivity) {
    regActivityInjector.injectMembers(regActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(ResetPasswordActivity resetPasswordActivity) {
    resetPasswordActivityInjector.injectMembers(resetPasswordActivity);
  }

  @Override
  public void inject(SettingsActivity settingsActivity) {
    settingsActivityInjector.injectMembers(settingsActivity);
  }

  @Override
  public void inject(ChangePasswordActivity changePasswordActivity) {
    changePasswordActivityInjector.injectMembers(changePasswordActivity);
  }

  @Override
  public void inject(RechargeActivity rechargeActivity) {
    rechargeActivityInjector.injectMembers(rechargeActivity);
  }

  @Override
  public void inject(TradeRecordActivity tradeRecordActivity) {
    tradeRecordActivityInjector.injectMembers(tradeRecordActivity);
  }

  @Override
  public void inject(VipActivity vipActivity) {
    vipActivityInjector.injectMembers(vipActivity);
  }

  /**
   * Collects the two required inputs. build() checks them, and the component constructor then runs
   * initialize straight away.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    /**
     * Package-private so that ActivityServiceProvider can read it while initialize constructs the
     * provider.
     */
    AppComponent appComponent;

    private Builder() {}

    /**
     * A missing input fails here with IllegalStateException. The setters already reject null with
     * NullPointerException, so a null cannot reach this check through them. Each call returns a
     * new component built from the builder's current values.
     */
    public ActivityComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException("activityModule must be set");
      }if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerActivityComponent(this);
    }

    /**
     * Calling a setter again replaces the earlier value; only the value present when build() runs
     * is used.
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }

}
