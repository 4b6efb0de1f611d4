/*
 * Provides MinePresenter objects to the dependency graph. Each get requests a RetrofitHelper from
 * repositoryProvider, constructs the presenter with it, and lets membersInjector finish the object
 * before it is returned. Both collaborators stay fixed for the factory's lifetime.
 */
package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh MinePresenter on each get. The repository is supplied as a constructor
 * argument.
 */
public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> membersInjector;
  /**
   * Asked once per get; the factory does not hold a RetrofitHelper of its own.
   */
  private final Provider<RetrofitHelper> repositoryProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Does nothing beyond calling the constructor.
   */
  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new MinePresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public MinePresenter get() {
    MinePresenter instance = new MinePresenter(repositoryProvider.get());
    // Fields are injected after the constructor returns, so the constructor cannot rely on
    // injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
