package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh UserInfoPresenter on each get and supplies the repository through the
 * constructor.
 */
public final class UserInfoPresenter_Factory implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> membersInjector;
  private final Provider<RetrofitHelper> repositoryProvider;

  public UserInfoPresenter_Factory(
      MembersInjector<UserInfoPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<UserInfoPresenter> create(
      MembersInjector<UserInfoPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new UserInfoPresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public UserInfoPresenter get() {
    UserInfoPresenter instance = new UserInfoPresenter(repositoryProvider.get());
    // Field injection runs after the constructor returns, so the constructor must not depend on
    // injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
