/*
 * Builds LoginPresenter objects for the dependency graph. Each get fetches a RetrofitHelper from
 * repositoryProvider, constructs the presenter, and runs membersInjector on it before returning.
 * The factory holds no state besides its two final fields.
 */
package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh LoginPresenter on each get and passes the repository through its constructor.
 */
public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> membersInjector;
  /**
   * Consulted on every get; the factory itself keeps no RetrofitHelper, so reuse across presenters
   * depends on this provider.
   */
  private final Provider<RetrofitHelper> repositoryProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Equivalent to the constructor.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new LoginPresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public LoginPresenter get() {
    LoginPresenter instance = new LoginPresenter(repositoryProvider.get());
    // Injection follows construction, so the constructor cannot rely on injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
