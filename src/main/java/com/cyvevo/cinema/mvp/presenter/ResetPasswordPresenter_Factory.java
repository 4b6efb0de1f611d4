/*
 * Dagger factory for ResetPasswordPresenter. get pulls a RetrofitHelper from repositoryProvider,
 * builds the presenter with it, then runs membersInjector over the new object before returning it.
 * The two collaborators are captured once and reused by every get, and the class holds no other
 * state.
 */
package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh ResetPasswordPresenter on each get. The repository is supplied through the
 * constructor.
 */
public final class ResetPasswordPresenter_Factory implements Factory<ResetPasswordPresenter> {
  private final MembersInjector<ResetPasswordPresenter> membersInjector;
  /**
   * Read once per get. Whether presenters end up sharing one RetrofitHelper depends on how this
   * provider is scoped, not on this factory.
   */
  private final Provider<RetrofitHelper> repositoryProvider;

  public ResetPasswordPresenter_Factory(
      MembersInjector<ResetPasswordPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<ResetPasswordPresenter> create(
      MembersInjector<ResetPasswordPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new ResetPasswordPresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public ResetPasswordPresenter get() {
    ResetPasswordPresenter instance = new ResetPasswordPresenter(repositoryProvider.get());
    // Field injection runs after the constructor returns, so injected members are unavailable
    // inside it. Since new never yields null, no null check is needed.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
