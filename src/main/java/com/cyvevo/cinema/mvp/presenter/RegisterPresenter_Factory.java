/*
 * Yields RegisterPresenter objects for the dependency graph. Each get asks repositoryProvider for
 * a RetrofitHelper, hands it to the constructor, and has membersInjector complete the presenter
 * before returning it. The two final fields are the factory's only state.
 */
package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new RegisterPresenter on every get and passes the repository through its constructor.
 */
public final class RegisterPresenter_Factory implements Factory<RegisterPresenter> {
  private final MembersInjector<RegisterPresenter> membersInjector;
  /**
   * Consulted on every get, so any reuse of one RetrofitHelper is decided by this provider.
   */
  private final Provider<RetrofitHelper> repositoryProvider;

  public RegisterPresenter_Factory(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Same as the constructor, with no extra logic.
   */
  public static Factory<RegisterPresenter> create(
      MembersInjector<RegisterPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new RegisterPresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public RegisterPresenter get() {
    RegisterPresenter instance = new RegisterPresenter(repositoryProvider.get());
    // Members are injected only after construction, so the constructor must not depend on them.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
