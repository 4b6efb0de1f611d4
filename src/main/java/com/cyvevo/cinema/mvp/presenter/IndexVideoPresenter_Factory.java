/*
 * Supplies IndexVideoPresenter objects: get takes a RetrofitHelper from repositoryProvider, hands
 * it to the constructor, then calls membersInjector.injectMembers on the new presenter. Both
 * dependencies are fixed when the factory is built, and every get yields a separate presenter with
 * its own state.
 */
package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh IndexVideoPresenter on each get. The repository is supplied as a constructor
 * argument.
 */
public final class IndexVideoPresenter_Factory implements Factory<IndexVideoPresenter> {
  /**
   * Applied to each presenter after construction and before get returns it.
   */
  private final MembersInjector<IndexVideoPresenter> membersInjector;
  private final Provider<RetrofitHelper> repositoryProvider;

  public IndexVideoPresenter_Factory(
      MembersInjector<IndexVideoPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Only wraps the constructor.
   */
  public static Factory<IndexVideoPresenter> create(
      MembersInjector<IndexVideoPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new IndexVideoPresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public IndexVideoPresenter get() {
    IndexVideoPresenter instance = new IndexVideoPresenter(repositoryProvider.get());
    // Injection happens after construction, so injected fields are still unset inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
