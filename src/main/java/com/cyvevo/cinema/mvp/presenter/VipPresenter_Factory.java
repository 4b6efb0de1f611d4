/*
 * Builds VipPresenter instances for Dagger in two phases: constructor injection of a
 * RetrofitHelper, then field injection through membersInjector. Its only state is those two final
 * references.
 */
package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh VipPresenter on each get. The repository goes in as a constructor argument.
 */
public final class VipPresenter_Factory implements Factory<VipPresenter> {
  /**
   * Runs against each presenter after construction, so annotated fields are set before get
   * returns.
   */
  private final MembersInjector<VipPresenter> membersInjector;
  /**
   * Asked for a RetrofitHelper once per get.
   */
  private final Provider<RetrofitHelper> repositoryProvider;

  public VipPresenter_Factory(
      MembersInjector<VipPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<VipPresenter> create(
      MembersInjector<VipPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new VipPresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public VipPresenter get() {
    VipPresenter instance = new VipPresenter(repositoryProvider.get());
    // Injection follows construction, so injected fields are still unset while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
