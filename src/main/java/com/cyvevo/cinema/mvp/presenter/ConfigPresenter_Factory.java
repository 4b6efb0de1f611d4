package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new ConfigPresenter on every get and passes the repository through the constructor.
 */
public final class ConfigPresenter_Factory implements Factory<ConfigPresenter> {
  private final MembersInjector<ConfigPresenter> membersInjector;
  private final Provider<RetrofitHelper> repositoryProvider;

  public ConfigPresenter_Factory(
      MembersInjector<ConfigPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<ConfigPresenter> create(
      MembersInjector<ConfigPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new ConfigPresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public ConfigPresenter get() {
    ConfigPresenter instance = new ConfigPresenter(repositoryProvider.get());
    // Fields are injected after the constructor returns, so the constructor must not read them.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
