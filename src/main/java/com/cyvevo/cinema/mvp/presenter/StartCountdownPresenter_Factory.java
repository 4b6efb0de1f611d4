/*
 * Dagger factory for StartCountdownPresenter. It resolves a RetrofitHelper, constructs the
 * presenter with it and then injects its annotated fields through membersInjector. The provider
 * and injector are the factory's only state, set once and reused on every get.
 */
package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new StartCountdownPresenter on every get. The repository goes in as a constructor
 * argument.
 */
public final class StartCountdownPresenter_Factory implements Factory<StartCountdownPresenter> {
  private final MembersInjector<StartCountdownPresenter> membersInjector;
  /**
   * Asked for a RetrofitHelper on each get; the factory itself keeps no reference to the result.
   */
  private final Provider<RetrofitHelper> repositoryProvider;

  public StartCountdownPresenter_Factory(
      MembersInjector<StartCountdownPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static creator used in place of the constructor; it adds no behaviour of its own.
   */
  public static Factory<StartCountdownPresenter> create(
      MembersInjector<StartCountdownPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new StartCountdownPresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public StartCountdownPresenter get() {
    StartCountdownPresenter instance = new StartCountdownPresenter(repositoryProvider.get());
    // Members are injected after construction, so injected fields are unset while the constructor
    // runs. Since new never yields null, no null check is needed.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
