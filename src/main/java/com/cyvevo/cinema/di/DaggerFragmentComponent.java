/*
 * Wires presenters into four fragments. Each presenter factory gets a RetrofitHelper through
 * FragmentServiceProvider, which asks the parent AppComponent for its repository, and each
 * fragment's inject method runs a BaseInjectFragment injector built on that presenter factory. The
 * Builder must receive both a FragmentModule and an AppComponent before build(), which then runs
 * initialize() once. Only the activity provider is memoized with DoubleCheck; the presenter
 * providers are plain factories.
 */
package com.cyvevo.cinema.di;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;

import com.solrinex.htjc.ui.main.fragment.IndexVideoFragment;
import com.solrinex.htjc.ui.main.fragment.RecommendFragment;
import com.cyvevo.cinema.base.BaseInjectFragment;
import com.cyvevo.cinema.base.BaseInjectFragment_Injector;
import com.cyvevo.cinema.di.module.FragmentModule;
import com.cyvevo.cinema.di.module.FragmentModule_ActivityFactory;
import com.cyvevo.cinema.network.RetrofitHelper;
import com.cyvevo.cinema.mvp.presenter.RecommendPresenter;
import com.cyvevo.cinema.mvp.presenter.RecommendPresenter_Factory;
import com.cyvevo.cinema.mvp.presenter.NavListPresenter;
import com.cyvevo.cinema.mvp.presenter.NavListPresenter_Factory;
import com.cyvevo.cinema.mvp.presenter.MinePresenter;
import com.cyvevo.cinema.mvp.presenter.MinePresenter_Factory;
import com.cyvevo.cinema.mvp.presenter.IndexVideoPresenter;
import com.cyvevo.cinema.mvp.presenter.IndexVideoPresenter_Factory;
import com.cyvevo.cinema.ui.main.fragment.HomeFragment;
import com.cyvevo.cinema.ui.main.fragment.MineFragment;

import javax.inject.Provider;

public final class DaggerFragmentComponent implements FragmentComponent {
  /**
   * Shared by all four presenter factories; each get() goes through to the AppComponent's
   * repository.
   */
  private Provider<RetrofitHelper> serviceProvider;

  private Provider<Activity> activityProvider;

  private Provider<NavListPresenter> homePresenterProvider;

  private MembersInjector<BaseInjectFragment<NavListPresenter>> homeInjector;

  private MembersInjector<HomeFragment> homeFragmentInjector;

  private Provider<RecommendPresenter> recommendPresenterProvider;

  private MembersInjector<BaseInjectFragment<RecommendPresenter>> recommendInjector;

  private MembersInjector<RecommendFragment> recommendFragmentInjector;

  private Provider<IndexVideoPresenter> indexVideoPresenterProvider;

  private MembersInjector<BaseInjectFragment<IndexVideoPresenter>> indexVideoInjector;

  private MembersInjector<IndexVideoFragment> indexVideoFragmentInjector;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<BaseInjectFragment<MinePresenter>> mineInjector;

  private MembersInjector<MineFragment> mineFragmentInjector;

  private DaggerFragmentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Memoized, so every getActivity() call on this component returns the same Activity from the
    // FragmentModule.
    this.activityProvider =
        DoubleCheck.provider(FragmentModule_ActivityFactory.create(builder.fragmentModule));

    // Must be assigned before the presenter factories below, because each create call takes the
    // field's current value. It keeps the builder, whose appComponent build() has already checked.
    this.serviceProvider = new FragmentServiceProvider(this, builder);

    // Field names follow the fragment rather than the presenter: homePresenterProvider holds a
    // NavListPresenter provider.
    this.homePresenterProvider =
        NavListPresenter_Factory.create(
            MembersInjectors.noOp(),
            serviceProvider);

    // One BaseInjectFragment injector is reused through the raw cast below, so injecting a
    // HomeFragment runs the BaseInjectFragment injection with a NavListPresenter.
    this.homeInjector =
            BaseInjectFragment_Injector.create(MembersInjectors.noOp(), this.homePresenterProvider);
    MembersInjectors.delegatingTo(homeInjector);
    this.homeFragmentInjector = ((MembersInjector)( homeInjector));

    this.recommendPresenterProvider =
        RecommendPresenter_Factory.create(
            MembersInjectors.noOp(),
            serviceProvider);

    this.recommendInjector =
            BaseInjectFragment_Injector.create(MembersInjectors.noOp(), this.recommendPresenterProvider);
    MembersInjectors.delegatingTo(recommendInjector);
    this.recommendFragmentInjector = ((MembersInjector)( recommendInjector));

    this.indexVideoPresenterProvider =
        IndexVideoPresenter_Factory.create(
            MembersInjectors.noOp(),
            serviceProvider);

    this.indexVideoInjector =
            BaseInjectFragment_Injector.create(MembersInjectors.noOp(), this.indexVideoPresenterProvider);
    MembersInjectors.delegatingTo(indexVideoInjector);
    this.indexVideoFragmentInjector = ((MembersInjector)( indexVideoInjector));

    // The mine fragment takes MinePresenter, which is separate from the activity component's
    // MainPresenter.
    this.minePresenterProvider =
        MinePresenter_Factory.create(
            MembersInjectors.noOp(),
            serviceProvider);

    this.mineInjector =
            BaseInjectFragment_Injector.create(MembersInjectors.noOp(), this.minePresenterProvider);
    MembersInjectors.delegatingTo(mineInjector);
    this.mineFragmentInjector = ((MembersInjector)( mineInjector));
  }

  @Override
  public Activity getActivity() {
    return activityProvider.get();
  }

  @Override
  public void inject(HomeFragment homeFragment) {
    // The presenter provider behind this injector is not wrapped in DoubleCheck, so nothing in
    // this class caches a presenter between calls.
    homeFragmentInjector.injectMembers(homeFragment);
  }

  @Override
  public void inject(RecommendFragment recommendFragment) {
    recommendFragmentInjector.injectMembers(recommendFragment);
  }

  @Override
  public void inject(IndexVideoFragment indexVideoFragment) {
    indexVideoFragmentInjector.injectMembers(indexVideoFragment);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    mineFragmentInjector.injectMembers(mineFragment);
  }

  /**
   * Collects the two required inputs; appComponent is package-private so that
   * FragmentServiceProvider can read it from the builder.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    AppComponent appComponent;

    private Builder() {}

    /**
     * Checks fragmentModule first, so when both are missing the fragmentModule message is the one
     * thrown.
     */
    public FragmentComponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException("fragmentModule must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException("appComponent must be set");
      }
      return new DaggerFragmentComponent(this);
    }

    /**
     * Setters return the builder for chaining; calling one twice keeps the last value.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      if (fragmentModule == null) {
        throw new NullPointerException("fragmentModule");
      }
      this.fragmentModule = fragmentModule;
      return this;
    }

    /**
     * Null is rejected here with NullPointerException, unlike build(), which reports an unset
     * value with IllegalStateException.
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
