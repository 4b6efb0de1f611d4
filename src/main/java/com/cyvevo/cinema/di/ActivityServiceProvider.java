/*
 * Turns the parent AppComponent into a RetrofitHelper source for DaggerActivityComponent. Each
 * get() asks the AppComponent taken from the builder for its repository and rejects null.
 */
package com.cyvevo.cinema.di;

import com.cyvevo.cinema.network.RetrofitHelper;

class ActivityServiceProvider implements dagger.internal.Factory<RetrofitHelper> {

  final DaggerActivityComponent component;

  final DaggerActivityComponent.Builder builder;
  private final AppComponent appComponent;

  ActivityServiceProvider(DaggerActivityComponent component, DaggerActivityComponent.Builder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  @Override public RetrofitHelper get() {
    RetrofitHelper repository =
        this.appComponent.getRepository();
    // A null repository fails here, when a presenter is being built, rather than later inside the
    // presenter.
    if (repository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable component method");
    }
    return repository;
  }
}
