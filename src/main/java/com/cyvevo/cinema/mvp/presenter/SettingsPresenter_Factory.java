/*
 * Dagger factory whose get wires a SettingsPresenter in two steps. The RetrofitHelper from
 * repositoryProvider goes to the constructor, then membersInjector sets the remaining injected
 * fields. Both dependencies are final and shared by all calls.
 */
package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new SettingsPresenter on every get and passes the repository through the constructor.
 */
public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  /**
   * Runs on each new instance right after construction, before get hands it out.
   */
  private final MembersInjector<SettingsPresenter> membersInjector;
  /**
   * Called once per get, so each presenter asks the provider anew.
   */
  private final Provider<RetrofitHelper> repositoryProvider;

  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new SettingsPresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public SettingsPresenter get() {
    SettingsPresenter instance = new SettingsPresenter(repositoryProvider.get());
    // Field injection runs after the constructor returns, so the constructor cannot rely on
    // injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
