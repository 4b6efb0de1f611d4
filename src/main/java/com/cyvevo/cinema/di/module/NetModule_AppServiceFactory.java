/*
 * Dagger factory that turns a Retrofit from its provider into an AppService through
 * NetModule.provideAppService. NetModule_ApiRepositoryFactory builds on the result.
 */
package com.cyvevo.cinema.di.module;

import com.cyvevo.cinema.network.api.AppService;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Supplies the AppService that NetModule builds from a Retrofit instance.
 */
public final class NetModule_AppServiceFactory implements Factory<AppService> {
  private final NetModule module;
  /**
   * Source of the Retrofit handed to provideAppService. Any exception it throws leaves get before
   * the module is called.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetModule_AppServiceFactory(NetModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static Factory<AppService> create(NetModule module, Provider<Retrofit> retrofitProvider) {
    return new NetModule_AppServiceFactory(module, retrofitProvider);
  }

  @Override 
  public AppService get() {
    // retrofitProvider is asked on every call to get.
    AppService provided = module.provideAppService(retrofitProvider.get());
    // A null service is rejected here, so no injection site ever receives one.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
