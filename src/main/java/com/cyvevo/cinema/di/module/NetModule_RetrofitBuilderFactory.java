/*
 * Dagger factory that returns NetModule.provideRetrofitBuilder, the builder that
 * NetModule_RetrofitFactory combines with the OkHttpClient.
 */
package com.cyvevo.cinema.di.module;

import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * Supplies NetModule's Retrofit.Builder. The module is called on every get, with no caching.
 */
public final class NetModule_RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetModule module;

  public NetModule_RetrofitBuilderFactory(NetModule module) {
    this.module = module;
  }

  public static Factory<Retrofit.Builder> create(NetModule module) {
    return new NetModule_RetrofitBuilderFactory(module);
  }

  @Override 
  public Retrofit.Builder get() {
    // provideRetrofitBuilder takes no inputs, so the builder depends only on the module's own
    // state.
    Retrofit.Builder provided = module.provideRetrofitBuilder();
    // A null builder throws here rather than being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
