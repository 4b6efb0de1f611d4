/*
 * Dagger factory that joins the Retrofit.Builder and OkHttpClient providers through
 * NetModule.provideRetrofit, and its Retrofit then feeds NetModule_AppServiceFactory. An exception
 * from either provider leaves get before the module runs, so provideRetrofit never sees a
 * half-supplied set of arguments.
 */
package com.cyvevo.cinema.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Builds Retrofit through NetModule and asks both providers again on every get.
 */
public final class NetModule_RetrofitFactory implements Factory<Retrofit> {
  private final NetModule module;
  /**
   * Source of the builder, passed to provideRetrofit as the first argument.
   */
  private final Provider<Retrofit.Builder> builderProvider;

  /**
   * Source of the client, passed to provideRetrofit as the second argument.
   */
  private final Provider<OkHttpClient> clientProvider;

  public NetModule_RetrofitFactory(
      NetModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  public static Factory<Retrofit> create(
      NetModule module,
      Provider<Retrofit.Builder> builderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetModule_RetrofitFactory(module, builderProvider, clientProvider);
  }

  @Override 
  public Retrofit get() {
    // Java evaluates arguments left to right, so the builder provider is asked before the client
    // provider.
    Retrofit provided = module.provideRetrofit(builderProvider.get(), clientProvider.get());
    // A null result from the module throws instead of being passed on.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
