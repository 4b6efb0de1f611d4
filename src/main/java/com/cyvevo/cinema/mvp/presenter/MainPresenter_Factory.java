/*
 * Yields MainPresenter objects: get takes a RetrofitHelper from repositoryProvider, passes it to
 * the constructor, and then applies membersInjector to the result. Neither collaborator is
 * replaced after construction, and no presenter is reused between calls.
 */
package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh MainPresenter on each get and supplies the repository through the
 * constructor.
 */
public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> membersInjector;
  /**
   * Called once per get, so the factory itself never keeps a RetrofitHelper.
   */
  private final Provider<RetrofitHelper> repositoryProvider;

  public MainPresenter_Factory(
      MembersInjector<MainPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * A static alias for the constructor with no extra logic.
   */
  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new MainPresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public MainPresenter get() {
    MainPresenter instance = new MainPresenter(repositoryProvider.get());
    // Field injection runs after the constructor returns, so the constructor must not depend on
    // injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
