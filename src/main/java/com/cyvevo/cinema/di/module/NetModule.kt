/*
 * Builds the network stack as singletons. A shared OkHttpClient and a fresh Retrofit.Builder feed
 * provideRetrofit, and its Retrofit creates the AppService proxy, which is wrapped in the
 * RetrofitHelper that AppComponent exposes. The RetrofitQualifier on both provideRetrofit and
 * provideAppService ties those two bindings together.
 */
package com.cyvevo.cinema.di.module

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.cyvevo.cinema.config.NullOnEmptyConverterFactory
import com.cyvevo.cinema.di.qualifier.RetrofitQualifier
import com.cyvevo.cinema.network.OkHttpHelper
import com.cyvevo.cinema.network.RetrofitHelper
import com.cyvevo.cinema.network.api.AppService
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
class NetModule {
    @Provides
    @RetrofitQualifier
    @Singleton
    fun provideRetrofit(builder: Retrofit.Builder, client: OkHttpClient): Retrofit {
        // The base URL comes from the cinema.baseUrl system property and falls back to the
        // default; Retrofit rejects a base URL whose path lacks a trailing slash.
        return createRetrofit(builder, client, System.getProperty("cinema.baseUrl", "https://api.example/"))
    }

    /**
     * Retrofit asks converter factories in the order they were added, so
     * NullOnEmptyConverterFactory sees responses first and scalars handles String bodies before
     * Gson would parse them.
     */
    fun createRetrofit(builder: Retrofit.Builder, client: OkHttpClient, url: String): Retrofit {
        return builder
                .baseUrl(url)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(NullOnEmptyConverterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
    }

    @Provides
    @Singleton
    fun provideRetrofitBuilder(): Retrofit.Builder {
        return Retrofit.Builder()
    }

    @Provides
    @Singleton
    fun provideOkHttpClient(): OkHttpClient {
        return OkHttpHelper.getSharedOkHttpClient()
    }

    @Provides
    @Singleton
    fun provideAppService(@RetrofitQualifier retrofit: Retrofit): AppService {
        return retrofit.create(AppService::class.java)
    }

    @Provides
    @Singleton
    fun provideRepository(appService: AppService): RetrofitHelper {
        return RetrofitHelper(appService)
    }
}
