package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh UserInfoPresenter2 on each get. The repository is supplied as a constructor
 * argument.
 */
public final class UserInfoPresenter2_Factory implements Factory<UserInfoPresenter2> {
  private final MembersInjector<UserInfoPresenter2> membersInjector;
  private final Provider<RetrofitHelper> repositoryProvider;

  public UserInfoPresenter2_Factory(
      MembersInjector<UserInfoPresenter2> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<UserInfoPresenter2> create(
      MembersInjector<UserInfoPresenter2> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new UserInfoPresenter2_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public UserInfoPresenter2 get() {
    UserInfoPresenter2 instance = new UserInfoPresenter2(repositoryProvider.get());
    // Fields are injected after the constructor returns, so the constructor cannot rely on
    // injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
