/*
 * Supplies NavListPresenter objects for the dependency graph. get fetches a RetrofitHelper from
 * repositoryProvider, passes it to the constructor, then runs membersInjector on the new presenter
 * and returns it. The factory keeps only its two final fields and caches no instance.
 */
package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh NavListPresenter on each get and supplies the repository through the constructor.
 */
public final class NavListPresenter_Factory implements Factory<NavListPresenter> {
  private final MembersInjector<NavListPresenter> membersInjector;
  /**
   * Queried on each get, so sharing of the RetrofitHelper depends on this provider alone.
   */
  private final Provider<RetrofitHelper> repositoryProvider;

  public NavListPresenter_Factory(
      MembersInjector<NavListPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Just forwards to the constructor.
   */
  public static Factory<NavListPresenter> create(
      MembersInjector<NavListPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new NavListPresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public NavListPresenter get() {
    NavListPresenter instance = new NavListPresenter(repositoryProvider.get());
    // Members are injected only after construction, so the constructor must not depend on them.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
