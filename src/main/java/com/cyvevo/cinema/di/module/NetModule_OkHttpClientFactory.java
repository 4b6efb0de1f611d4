/*
 * Dagger factory that returns NetModule.provideOkHttpClient, the client that
 * NetModule_RetrofitFactory passes on to provideRetrofit.
 */
package com.cyvevo.cinema.di.module;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

/**
 * Supplies NetModule's OkHttpClient. The module is called anew on every get, with no caching.
 */
public final class NetModule_OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule module;

  public NetModule_OkHttpClientFactory(NetModule module) {
    this.module = module;
  }

  public static Factory<OkHttpClient> create(NetModule module) {
    return new NetModule_OkHttpClientFactory(module);
  }

  @Override 
  public OkHttpClient get() {
    // provideOkHttpClient takes no arguments, so the client depends only on the module's own
    // state.
    OkHttpClient provided = module.provideOkHttpClient();
    // A null client throws instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
