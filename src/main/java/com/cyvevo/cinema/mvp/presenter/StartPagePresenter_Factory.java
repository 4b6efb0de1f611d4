/*
 * Supplies StartPagePresenter objects to Dagger. get resolves the RetrofitHelper, calls the
 * constructor, then lets membersInjector populate injected fields before the presenter leaves the
 * factory. The two dependencies are fixed when the factory is created.
 */
package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new StartPagePresenter on every get and hands it the repository through the
 * constructor.
 */
public final class StartPagePresenter_Factory implements Factory<StartPagePresenter> {
  private final MembersInjector<StartPagePresenter> membersInjector;
  /**
   * Called on every get, so each presenter gets whatever instance the provider returns at that
   * moment.
   */
  private final Provider<RetrofitHelper> repositoryProvider;

  public StartPagePresenter_Factory(
      MembersInjector<StartPagePresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<StartPagePresenter> create(
      MembersInjector<StartPagePresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new StartPagePresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public StartPagePresenter get() {
    StartPagePresenter instance = new StartPagePresenter(repositoryProvider.get());
    // Fields are injected only after the constructor returns, so the constructor must not read
    // them.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
