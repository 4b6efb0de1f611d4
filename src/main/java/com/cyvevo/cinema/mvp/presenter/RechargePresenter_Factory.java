/*
 * Produces RechargePresenter objects for the dependency graph. Each get draws a RetrofitHelper
 * from repositoryProvider, constructs the presenter with it, and passes the result through
 * membersInjector before returning. Both collaborators are final and reused across calls.
 */
package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new RechargePresenter on every get and hands it the repository through the constructor.
 */
public final class RechargePresenter_Factory implements Factory<RechargePresenter> {
  private final MembersInjector<RechargePresenter> membersInjector;
  /**
   * Read on every get, so whether presenters share one RetrofitHelper is up to this provider.
   */
  private final Provider<RetrofitHelper> repositoryProvider;

  public RechargePresenter_Factory(
      MembersInjector<RechargePresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A static form of the constructor with no caching.
   */
  public static Factory<RechargePresenter> create(
      MembersInjector<RechargePresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new RechargePresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public RechargePresenter get() {
    RechargePresenter instance = new RechargePresenter(repositoryProvider.get());
    // Injection happens after construction, so the constructor cannot rely on injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
