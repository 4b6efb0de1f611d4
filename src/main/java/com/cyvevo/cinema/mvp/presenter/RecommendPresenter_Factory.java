/*
 * Supplies RecommendPresenter objects to the dependency graph. get takes a RetrofitHelper from
 * repositoryProvider, builds the presenter with it, then runs membersInjector on it before
 * returning. Neither collaborator changes after construction, and each get builds a new presenter.
 */
package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new RecommendPresenter on every get and passes the repository through the constructor.
 */
public final class RecommendPresenter_Factory implements Factory<RecommendPresenter> {
  private final MembersInjector<RecommendPresenter> membersInjector;
  /**
   * Asked once per get, so the factory itself never holds a RetrofitHelper.
   */
  private final Provider<RetrofitHelper> repositoryProvider;

  public RecommendPresenter_Factory(
      MembersInjector<RecommendPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Only calls the constructor.
   */
  public static Factory<RecommendPresenter> create(
      MembersInjector<RecommendPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new RecommendPresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public RecommendPresenter get() {
    RecommendPresenter instance = new RecommendPresenter(repositoryProvider.get());
    // Fields are injected after the constructor returns, so the constructor must not read them.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
