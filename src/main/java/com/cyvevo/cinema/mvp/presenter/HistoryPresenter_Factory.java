/*
 * Produces HistoryPresenter objects for the dependency graph. get pulls a RetrofitHelper from
 * repositoryProvider, passes it to the constructor, runs membersInjector on the result and returns
 * it. Neither field changes after construction, and no instance is kept between calls.
 */
package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new HistoryPresenter on every get. The repository goes in as a constructor argument.
 */
public final class HistoryPresenter_Factory implements Factory<HistoryPresenter> {
  private final MembersInjector<HistoryPresenter> membersInjector;
  /**
   * Its get runs once per presenter built, so any sharing of the RetrofitHelper is decided by this
   * provider.
   */
  private final Provider<RetrofitHelper> repositoryProvider;

  public HistoryPresenter_Factory(
      MembersInjector<HistoryPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Same as calling the constructor directly.
   */
  public static Factory<HistoryPresenter> create(
      MembersInjector<HistoryPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new HistoryPresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public HistoryPresenter get() {
    HistoryPresenter instance = new HistoryPresenter(repositoryProvider.get());
    // Injection follows construction, so injected fields are still unset while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
