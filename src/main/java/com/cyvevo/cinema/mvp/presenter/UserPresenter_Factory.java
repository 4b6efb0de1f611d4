package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new UserPresenter on every get and hands it the repository through the constructor.
 */
public final class UserPresenter_Factory implements Factory<UserPresenter> {
  private final MembersInjector<UserPresenter> membersInjector;
  private final Provider<RetrofitHelper> repositoryProvider;

  public UserPresenter_Factory(
      MembersInjector<UserPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<UserPresenter> create(
      MembersInjector<UserPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new UserPresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public UserPresenter get() {
    UserPresenter instance = new UserPresenter(repositoryProvider.get());
    // Injection happens after construction, so the constructor cannot rely on injected fields.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
