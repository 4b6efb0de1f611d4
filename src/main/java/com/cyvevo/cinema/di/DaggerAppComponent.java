/*
 * Builds the application-wide object graph: a context provider from AppModule and a networking
 * chain from NetModule. In that chain the Retrofit builder and OkHttpClient feed Retrofit,
 * Retrofit feeds AppService, and AppService feeds the RetrofitHelper repository. DoubleCheck
 * memoizes each step of the chain, so getRepository() returns one instance per component, and the
 * activity and fragment service providers read it from here. initialize() must assign the
 * providers in dependency order.
 */
package com.cyvevo.cinema.di;

import android.content.Context;

import dagger.internal.DoubleCheck;

import com.cyvevo.cinema.di.module.AppModule;
import com.cyvevo.cinema.di.module.AppModule_ContextFactory;
import com.cyvevo.cinema.di.module.NetModule;
import com.cyvevo.cinema.di.module.NetModule_ApiRepositoryFactory;
import com.cyvevo.cinema.di.module.NetModule_AppServiceFactory;
import com.cyvevo.cinema.di.module.NetModule_OkHttpClientFactory;
import com.cyvevo.cinema.di.module.NetModule_RetrofitBuilderFactory;
import com.cyvevo.cinema.di.module.NetModule_RetrofitFactory;
import com.cyvevo.cinema.network.RetrofitHelper;
import com.cyvevo.cinema.network.api.AppService;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<AppService> appServiceProvider;

  private Provider<RetrofitHelper> repositoryProvider;

  private Provider<Context> contextProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each NetModule factory receives the provider fields assigned above it, so reordering these
   * statements would hand a factory a null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // This is the only provider here that is not passed through DoubleCheck.provider.
    this.contextProvider = AppModule_ContextFactory.create(builder.appModule);

    this.retrofitBuilderProvider = DoubleCheck.provider(NetModule_RetrofitBuilderFactory.create(builder.netModule));

    this.okHttpClientProvider = DoubleCheck.provider(NetModule_OkHttpClientFactory.create(builder.netModule));

    this.retrofitProvider =
        DoubleCheck.provider(NetModule_RetrofitFactory.create(builder.netModule, retrofitBuilderProvider, okHttpClientProvider));

    this.appServiceProvider =
        DoubleCheck.provider(NetModule_AppServiceFactory.create(builder.netModule, retrofitProvider));

    this.repositoryProvider =
        DoubleCheck.provider(NetModule_ApiRepositoryFactory.create(builder.netModule, appServiceProvider));
  }

  @Override
  public RetrofitHelper getRepository() {
    // The first call runs the chain through the DoubleCheck wrappers and caches each result; later
    // calls return the cached repository.
    return repositoryProvider.get();
  }

  @Override
  public Context getContext() {
    return contextProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private NetModule netModule;

    private Builder() {}

    /**
     * Only appModule is required. If netModule was never set, a default NetModule is created here.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }if (netModule == null) {
        this.netModule = new NetModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null at once, so a null module shows up here rather than as the missing-module error
     * from build().
     */
    public Builder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public Builder netModule(NetModule netModule) {
      if (netModule == null) {
        throw new NullPointerException("netModule");
      }
      this.netModule = netModule;
      return this;
    }
  }
}
