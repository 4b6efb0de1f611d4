/*
 * Produces SearchPresenter objects for Dagger in two steps: constructor injection of a
 * RetrofitHelper, then field injection through membersInjector. The same provider and injector
 * serve every call, and the factory keeps nothing between calls.
 */
package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh SearchPresenter on each get and passes the repository through the constructor.
 */
public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;
  private final Provider<RetrofitHelper> repositoryProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static alternative to the constructor; both arguments are stored as given, with no check of
   * any kind.
   */
  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new SearchPresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public SearchPresenter get() {
    SearchPresenter instance = new SearchPresenter(repositoryProvider.get());
    // Fields are injected after the constructor returns, so the constructor must not read them.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
