/*
 * Dagger factory that builds TradeRecordPresenter. A RetrofitHelper from repositoryProvider feeds
 * the constructor, and membersInjector then completes field injection on the result. No instance
 * is kept; the factory's only state is these two final references.
 */
package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new TradeRecordPresenter on every get and passes the repository through the
 * constructor.
 */
public final class TradeRecordPresenter_Factory implements Factory<TradeRecordPresenter> {
  /**
   * Applied to each new presenter exactly once, after the constructor and before get returns.
   */
  private final MembersInjector<TradeRecordPresenter> membersInjector;
  private final Provider<RetrofitHelper> repositoryProvider;

  public TradeRecordPresenter_Factory(
      MembersInjector<TradeRecordPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<TradeRecordPresenter> create(
      MembersInjector<TradeRecordPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new TradeRecordPresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public TradeRecordPresenter get() {
    TradeRecordPresenter instance = new TradeRecordPresenter(repositoryProvider.get());
    // Injection happens only after construction, so injected fields are still unset inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
