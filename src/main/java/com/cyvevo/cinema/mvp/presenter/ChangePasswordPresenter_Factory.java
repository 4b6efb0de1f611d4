/*
 * Supplies ChangePasswordPresenter objects to the dependency graph. On each get it asks
 * repositoryProvider for a RetrofitHelper, builds the presenter with it, then lets membersInjector
 * fill any injected members before returning it. The two collaborators are set once and reused for
 * every get.
 */
package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new ChangePasswordPresenter on every get and hands it the repository as a constructor
 * argument.
 */
public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  private final MembersInjector<ChangePasswordPresenter> membersInjector;
  /**
   * Read again on every get, so whether presenters share one RetrofitHelper depends on this
   * provider.
   */
  private final Provider<RetrofitHelper> repositoryProvider;

  public ChangePasswordPresenter_Factory(
      MembersInjector<ChangePasswordPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static shorthand for the constructor; it adds no caching.
   */
  public static Factory<ChangePasswordPresenter> create(
      MembersInjector<ChangePasswordPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new ChangePasswordPresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public ChangePasswordPresenter get() {
    ChangePasswordPresenter instance = new ChangePasswordPresenter(repositoryProvider.get());
    // Injection happens only after construction, so the constructor cannot rely on injected
    // fields. No null check is needed after new.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
