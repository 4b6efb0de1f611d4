/*
 * Assembles the object graph for each activity: an Activity memoized from ActivityModule, a
 * RetrofitHelper fetched from the parent AppComponent through ActivityServiceProvider, and one
 * presenter factory per screen built on that helper. For each screen, initialize() wraps the
 * presenter factory in a BaseInjectActivity injector and stores it, cast, as the concrete
 * activity's injector, which the matching inject method then calls. Callers must set both an
 * ActivityModule and an AppComponent on the Builder before build(). Construction runs initialize()
 * once, and no field is assigned anywhere else.
 */
package com.cyvevo.cinema.di;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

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
import com.cyvevo.cinema.mvp.presenter.MainPresenter;
import com.cyvevo.cinema.mvp.presenter.MainPresenter_Factory;
import com.cyvevo.cinema.mvp.presenter.RechargePresenter;
import com.cyvevo.cinema.mvp.presenter.RechargePresenter_Factory;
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

public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Wrapped in DoubleCheck, so getActivity() returns the same instance for the life of this
   * component.
   */
  private Provider<Activity> activityProvider;

  private MembersInjector<BaseInjectActivity<RegisterPresenter>> regInjector;

  /**
   * After initialize() this is the same object as regInjector, held under the RegActivity type so
   * the matching inject overload can call it.
   */
  private MembersInjector<RegActivity> regActivityInjector;

  /**
   * The only RetrofitHelper source for every presenter factory here; each get() asks the parent
   * AppComponent again instead of caching the helper in this class.
   */
  private Provider<RetrofitHelper> serviceProvider;

  /**
   * Presenter provider names follow the screen, not the presenter: splashPresenterProvider yields
   * StartPagePresenter and startImgPresenterProvider yields StartCountdownPresenter.
   */
  private Provider<StartPagePresenter> splashPresenterProvider;

  /**
   * Injector for a BaseInjectActivity parameterized with StartPagePresenter;
   * splashActivityInjector below is this same object under a narrower type.
   */
  private MembersInjector<BaseInjectActivity<StartPagePresenter>> splashInjector;

  private MembersInjector<SplashActivity> splashActivityInjector;

  private Provider<StartCountdownPresenter> startImgPresenterProvider;

  private MembersInjector<BaseInjectActivity<StartCountdownPresenter>> startImgInjector;

  private MembersInjector<StartImgActivity> startImgActivityInjector;

  private Provider<SearchPresenter> searchPresenterProvider;

  private MembersInjector<BaseInjectActivity<SearchPresenter>> searchInjector;

  private MembersInjector<SearchActivity> searchActivityInjector;

  /**
   * SearchResultActivity has no presenter provider or BaseInjectActivity injector of its own; it
   * shares searchInjector with SearchActivity.
   */
  private MembersInjector<SearchResultActivity> searchResultActivityInjector;

  private Provider<VideoListPresenter> videoListPresenterProvider;

  private MembersInjector<BaseInjectActivity<VideoListPresenter>> videoListInjector;

  private MembersInjector<VideoListActivity> videoListActivityInjector;

  private Provider<HistoryPresenter> historyListPresenterProvider;

  private MembersInjector<BaseInjectActivity<HistoryPresenter>> historyListInjector;

  private MembersInjector<HistoryListActivity> historyListActivityInjector;

  /**
   * Feeds the video detail screen with VideoPresenter, kept apart from the VideoListPresenter used
   * by the list screen.
   */
  private Provider<VideoPresenter> videoDetailPresenterProvider;

  private MembersInjector<BaseInjectActivity<VideoPresenter>> videoDetailInjector;

  private MembersInjector<VideoDetailActivity> videoDetailActivityInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<BaseInjectActivity<MainPresenter>> mainInjector;

  private MembersInjector<MainActivity> mainActivityInjector;

  /**
   * Register presenter provider; its injector is regInjector, declared at the top of the field
   * list, and RegActivity's injector is regActivityInjector.
   */
  private Provider<RegisterPresenter> regPresenterProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<BaseInjectActivity<LoginPresenter>> loginInjector;

  private MembersInjector<LoginActivity> loginActivityInjector;

  private Provider<ResetPasswordPresenter> resetPasswordPresenterProvider;

  private MembersInjector<BaseInjectActivity<ResetPasswordPresenter>> resetPasswordInjector;

  private MembersInjector<ResetPasswordActivity> resetPasswordActivityInjector;

  private Provider<SettingsPresenter> settingsPresenterProvider;

  private MembersInjector<BaseInjectActivity<SettingsPresenter>> settingsInjector;

  private MembersInjector<SettingsActivity> settingsActivityInjector;

  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  private MembersInjector<BaseInjectActivity<ChangePasswordPresenter>> changePasswordInjector;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityInjector;

  private Provider<RechargePresenter> rechargePresenterProvider;

  private MembersInjector<BaseInjectActivity<RechargePresenter>> rechargeInjector;

  private MembersInjector<RechargeActivity> rechargeActivityInjector;

  private Provider<TradeRecordPresenter> tradeRecordPresenterProvider;

  private MembersInjector<BaseInjectActivity<TradeRecordPresenter>> tradeRecordInjector;

  private MembersInjector<TradeRecordActivity> tradeRecordActivityInjector;

  private Provider<VipPresenter> vipPresenterProvider;

  private MembersInjector<BaseInjectActivity<VipPresenter>> vipInjector;

  private MembersInjector<VipActivity> vipActivityInjector;

  /**
   * Private, so the only way to get an instance is Builder.build(), which runs after both required
   * inputs are checked.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * The returned builder starts with both inputs unset, and build() fails until activityModule and
   * appComponent have been given.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning comes from the raw MembersInjector casts that narrow each generic injector to its
   * concrete activity type.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // DoubleCheck makes the ActivityModule factory run at most once per component, on the first
    // getActivity() call.
    this.activityProvider = DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));

    // Must come before every presenter factory below, because each create call takes the field's
    // value at that moment and would otherwise be handed null. Its constructor reads
    // builder.appComponent, which build() has already checked to be non-null.
    this.serviceProvider = new ActivityServiceProvider(this, builder);

    // Each presenter factory gets a no-op members injector plus serviceProvider; unlike
    // activityProvider, none of these presenter providers is wrapped in DoubleCheck.
    this.splashPresenterProvider =
        StartPagePresenter_Factory.create(
            MembersInjectors.noOp(),
            serviceProvider);

    // Joins a no-op injector with the presenter provider. Through the raw cast below, injecting a
    // SplashActivity runs this BaseInjectActivity injection with a StartPagePresenter.
    this.splashInjector =
        BaseInjectActivity_Injector.create(MembersInjectors.noOp(), this.splashPresenterProvider);
    // Only the cast on the next line sets the field; the concrete activity injector is the same
    // object as splashInjector.
    MembersInjectors.delegatingTo(splashInjector);
    this.splashActivityInjector = ((MembersInjector)( splashInjector));

    this.startImgPresenterProvider =
        StartCountdownPresenter_Factory.create(
            MembersInjectors.noOp(),
            serviceProvider);

    this.startImgInjector =
            BaseInjectActivity_Injector.create(MembersInjectors.noOp(), this.startImgPresenterProvider);
    MembersInjectors.delegatingTo(startImgInjector);
    this.startImgActivityInjector = ((MembersInjector)( startImgInjector));

    this.searchPresenterProvider =
        SearchPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.serviceProvider);

    this.searchInjector =
            BaseInjectActivity_Injector.create(MembersInjectors.noOp(), this.searchPresenterProvider);
    // Both search screens reuse searchInjector, so SearchActivity and SearchResultActivity get
    // their presenters from the same SearchPresenter factory.
    MembersInjectors.delegatingTo(searchInjector);
    this.searchActivityInjector = ((MembersInjector)( searchInjector));
    MembersInjectors.delegatingTo(searchInjector);
    this.searchResultActivityInjector = ((MembersInjector)( searchInjector));

    this.videoListPresenterProvider =
        VideoListPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.serviceProvider);

    this.videoListInjector =
            BaseInjectActivity_Injector.create(MembersInjectors.noOp(), this.videoListPresenterProvider);
    MembersInjectors.delegatingTo(videoListInjector);
    this.videoListActivityInjector = ((MembersInjector)( videoListInjector));

    this.historyListPresenterProvider =
        HistoryPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.serviceProvider);

    this.historyListInjector =
            BaseInjectActivity_Injector.create(MembersInjectors.noOp(), this.historyListPresenterProvider);
    MembersInjectors.delegatingTo(historyListInjector);
    this.historyListActivityInjector = ((MembersInjector)( historyListInjector));

    // The detail screen gets VideoPresenter; the list screen above uses VideoListPresenter, and
    // the two never share a provider.
    this.videoDetailPresenterProvider =
        VideoPresenter_Factory.create(
            MembersInjectors.noOp(),
            serviceProvider);

    this.videoDetailInjector =
            BaseInjectActivity_Injector.create(MembersInjectors.noOp(), this.videoDetailPresenterProvider);
    MembersInjectors.delegatingTo(videoDetailInjector);
    this.videoDetailActivityInjector = ((MembersInjector)( videoDetailInjector));

    // The main screen is wired with MainPresenter.
    this.mainPresenterProvider =
        MainPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.serviceProvider);

    this.mainInjector =
            BaseInjectActivity_Injector.create(MembersInjectors.noOp(), this.mainPresenterProvider);
    MembersInjectors.delegatingTo(mainInjector);
    this.mainActivityInjector = ((MembersInjector)( mainInjector));

    this.regPresenterProvider =
        RegisterPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.serviceProvider);

    // Registration follows the same pattern: regInjector wraps the RegisterPresenter provider and
    // is then cast into RegActivity's injector.
    this.regInjector =
            BaseInjectActivity_Injector.create(MembersInjectors.noOp(), this.regPresenterProvider);
    MembersInjectors.delegatingTo(regInjector);
    this.regActivityInjector = ((MembersInjector)( regInjector));

    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.serviceProvider);

    this.loginInjector =
            BaseInjectActivity_Injector.create(MembersInjectors.noOp(), this.loginPresenterProvider);
    MembersInjectors.delegatingTo(loginInjector);
    this.loginActivityInjector = ((MembersInjector)( loginInjector));

    // Reset and change password use separate presenters and injectors, so each of the two
    // activities receives its own presenter type.
    this.resetPasswordPresenterProvider =
        ResetPasswordPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.serviceProvider);

    this.resetPasswordInjector =
            BaseInjectActivity_Injector.create(MembersInjectors.noOp(), this.resetPasswordPresenterProvider);
    MembersInjectors.delegatingTo(resetPasswordInjector);
    this.resetPasswordActivityInjector = ((MembersInjector)( resetPasswordInjector));

    this.settingsPresenterProvider =
        SettingsPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.serviceProvider);

    this.settingsInjector =
            BaseInjectActivity_Injector.create(MembersInjectors.noOp(), this.settingsPresenterProvider);
    MembersInjectors.delegatingTo(settingsInjector);
    this.settingsActivityInjector = ((MembersInjector)( settingsInjector));

    this.changePasswordPresenterProvider =
        ChangePasswordPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.serviceProvider);

    this.changePasswordInjector =
            BaseInjectActivity_Injector.create(MembersInjectors.noOp(), this.changePasswordPresenterProvider);
    MembersInjectors.delegatingTo(changePasswordInjector);
    this.changePasswordActivityInjector = ((MembersInjector)( changePasswordInjector));

    // The recharge screen takes RechargePresenter.
    this.rechargePresenterProvider =
        RechargePresenter_Factory.create(
            MembersInjectors.noOp(),
            this.serviceProvider);

    this.rechargeInjector =
            BaseInjectActivity_Injector.create(MembersInjectors.noOp(), this.rechargePresenterProvider);
    MembersInjectors.delegatingTo(rechargeInjector);
    this.rechargeActivityInjector = ((MembersInjector)( rechargeInjector));

    // TradeRecordPresenter is wired on its own, apart from RechargePresenter above, although both
    // activities come from the recharge package.
    this.tradeRecordPresenterProvider =
        TradeRecordPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.serviceProvider);

    this.tradeRecordInjector =
            BaseInjectActivity_Injector.create(MembersInjectors.noOp(), this.tradeRecordPresenterProvider);
    MembersInjectors.delegatingTo(tradeRecordInjector);
    this.tradeRecordActivityInjector = ((MembersInjector)( tradeRecordInjector));

    // The last screen wired; every presenter factory in this method shares the one serviceProvider
    // and so the same AppComponent repository.
    this.vipPresenterProvider =
        VipPresenter_Factory.create(
            MembersInjectors.noOp(),
            this.serviceProvider);

    this.vipInjector =
            BaseInjectActivity_Injector.create(MembersInjectors.noOp(), this.vipPresenterProvider);
    MembersInjectors.delegatingTo(vipInjector);
    this.vipActivityInjector = ((MembersInjector)( vipInjector));

  }

  /**
   * Goes through the DoubleCheck wrapper: the first call runs the ActivityModule factory, and
   * later calls return that same Activity.
   */
  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  /**
   * Each inject overload hands the activity to its stored injector. The fields are set by
   * initialize(), which the constructor always runs first.
   */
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

  /**
   * Uses the same underlying injector object as the SearchActivity overload above.
   */
  @Override
  public void inject(SearchResultActivity SearchResultActivity) {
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

  /**
   * RegActivity goes through regActivityInjector, the cast form of regInjector with
   * RegisterPresenter.
   */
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

  /**
   * The last of sixteen inject overloads. Which injector runs is chosen by the overload that
   * matches the argument's static type.
   */
  @Override
  public void inject(VipActivity vipActivity) {
    vipActivityInjector.injectMembers(vipActivity);
  }

  /**
   * Collects the inputs for one component; appComponent is package-private so that
   * ActivityServiceProvider can read it straight from the builder.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    AppComponent appComponent;

    private Builder() {}

    /**
     * Checks activityModule before appComponent, so with both unset the activityModule message is
     * thrown. Each successful call creates a fresh component with its own memoized Activity.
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
     * Rejects null at once with NullPointerException; a module that was never set is only caught
     * later, by build().
     */
    public Builder activityModule(ActivityModule activityModule) {
      if (activityModule == null) {
        throw new NullPointerException("activityModule");
      }
      this.activityModule = activityModule;
      return this;
    }

    /**
     * Setting this again replaces the earlier value; the last AppComponent given is the one the
     * service provider will query.
     */
    public Builder appComponent(AppComponent appComponent) {
      if (appComponent == null) {
        throw new NullPointerException("appComponent");
      }
      this.appComponent = appComponent;
      return this;
    }
  }

}
