/*
 * Creates VideoListPresenter objects for Dagger by passing a RetrofitHelper to the constructor,
 * then running member injection on the new instance. Every get repeats both steps with the
 * provider and injector captured at construction.
 */
package com.cyvevo.cinema.mvp.presenter;

import com.cyvevo.cinema.network.RetrofitHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new VideoListPresenter on each get. The repository is supplied as a constructor
 * argument.
 */
public final class VideoListPresenter_Factory implements Factory<VideoListPresenter> {
  private final MembersInjector<VideoListPresenter> membersInjector;
  /**
   * Consulted per get; the scope of what it returns is decided where the provider is bound.
   */
  private final Provider<RetrofitHelper> repositoryProvider;

  public VideoListPresenter_Factory(
      MembersInjector<VideoListPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  public static Factory<VideoListPresenter> create(
      MembersInjector<VideoListPresenter> membersInjector,
      Provider<RetrofitHelper> repositoryProvider) {
    return new VideoListPresenter_Factory(membersInjector, repositoryProvider);
  }

  @Override 
  public VideoListPresenter get() {
    VideoListPresenter instance = new VideoListPresenter(repositoryProvider.get());
    // Members are injected only after construction, so any injected field is still unset inside
    // the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }
}
