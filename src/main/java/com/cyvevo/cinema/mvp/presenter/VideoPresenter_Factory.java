/*
 * Dagger factory for VideoPresenter that constructs the presenter around a RetrofitHelper from
 * repositoryProvider, then runs membersInjector on it. Both dependencies are set once and shared
 * across every get.
 */
package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh VideoPresenter on every get. The repository is passed in through the constructor.
 */
public final class VideoPresenter_Factory implements Factory<VideoPresenter> {
  private final MembersInjector<VideoPresenter> membersInjector;
  /**
   * Resolved once per get call and never stored by the factory.
   */
  private final Provider<RetrofitHelper> repositoryProvider;

  public VideoPresenter_Factory(
      MembersInjector<VideoPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Static creator equivalent to calling the constructor directly.
   */
  public static Factory<VideoPresenter> create(
      MembersInjector<VideoPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new VideoPresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public VideoPresenter get() {
    VideoPresenter instance = new VideoPresenter(repositoryProvider.get());
    // Field injection runs after the constructor returns, so the constructor must not rely on
    // injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
