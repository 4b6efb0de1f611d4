package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a fresh VideoListPresenter2 on each get. The repository is supplied as a constructor
 * argument.
 */
public final class VideoListPresenter2_Factory implements Factory<VideoListPresenter2> {
  private final MembersInjector<VideoListPresenter2> membersInjector;
  private final Provider<RetrofitHelper> repositoryProvider;

  public VideoListPresenter2_Factory(
      MembersInjector<VideoListPresenter2> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<VideoListPresenter2> create(
      MembersInjector<VideoListPresenter2> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new VideoListPresenter2_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public VideoListPresenter2 get() {
    VideoListPresenter2 instance = new VideoListPresenter2(repositoryProvider.get());
    // Injection happens after construction, so injected fields are still unset inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
