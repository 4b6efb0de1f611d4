/*
 * Does for DaggerFragmentComponent what ActivityServiceProvider does for activities: get() asks
 * the AppComponent taken from the fragment builder for its RetrofitHelper and throws
 * NullPointerException on null.
 */
package com.cyvevo.cinema.di;

import com.cyvevo.cinema.network.RetrofitHelper;

class FragmentServiceProvider implements dagger.internal.Factory<RetrofitHelper> {

  final DaggerFragmentComponent component;

  final DaggerFragmentComponent.Builder builder;
  private final AppComponent appComponent;

  FragmentServiceProvider(DaggerFragmentComponent component, DaggerFragmentComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    // Non-null here, because build() checks it before initialize() constructs this provider.
    this.appComponent = builder.appComponent;
  }

  @Override public RetrofitHelper get() {
    RetrofitHelper repository =
        this.appComponent.getRepository();
    if (repository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return repository;
  }
}
