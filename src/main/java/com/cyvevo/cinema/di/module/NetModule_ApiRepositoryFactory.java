/*
 * Dagger factory for RetrofitHelper. Each get pulls an AppService from its provider and passes it
 * to NetModule.provideRepository. The helper ends the chain that the NetModule factories form:
 * OkHttpClient and Retrofit.Builder lead to Retrofit, Retrofit to AppService, and AppService to
 * RetrofitHelper.
 */
package com.cyvevo.cinema.di.module;

import com.cyvevo.cinema.network.RetrofitHelper;
import com.cyvevo.cinema.network.api.AppService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Supplies a RetrofitHelper from NetModule.provideRepository, built on the AppService that the
 * provider yields.
 */
public final class NetModule_ApiRepositoryFactory implements Factory<RetrofitHelper> {
  private final NetModule module;
  /**
   * It is called on every get. Whether the AppService is new each time is up to this provider.
   */
  private final Provider<AppService> appServiceProvider;

  public NetModule_ApiRepositoryFactory(NetModule module, Provider<AppService> appServiceProvider) {
    this.module = module;
    this.appServiceProvider = appServiceProvider;
  }

  public static Factory<RetrofitHelper> create(
      NetModule module,
      Provider<AppService> appServiceProvider) {
    return new NetModule_ApiRepositoryFactory(module, appServiceProvider);
  }

  @Override 
  public RetrofitHelper get() {
    // The AppService provider runs before the module, so its failures surface first.
    RetrofitHelper provided = module.provideRepository(appServiceProvider.get());
    // A null result from the module throws rather than reaching injection sites.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
