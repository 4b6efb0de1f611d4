/*
 * Builds Retrofit instances and the service wrapper that the app's network calls go through,
 * reached via a lazily created singleton. Each call to getRetrofit or getApiService builds a new
 * Retrofit, but all of them share the same OkHttp client from OkHttpHelper. Responses are adapted
 * to RxJava 2 types and converted by a fixed chain of converter factories.
 */
package com.cyvevo.cinema.network;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.cyvevo.cinema.config.NullOnEmptyConverterFactory;
import com.cyvevo.cinema.network.api.AppService;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit辅助类
 */
public class RetrofitClient {
    private static RetrofitClient instance;
    public static RetrofitClient getInstance() {
        if (instance == null) {
            instance = new RetrofitClient();
        }
        return instance;
    }
    /**获取Retrofit*/
    public Retrofit getRetrofit() {
        // Retrofit tries converter factories in the order they are added.
        // NullOnEmptyConverterFactory comes first so that it wraps whichever later factory accepts
        // the type. Scalars handles String and primitive bodies, and Gson takes the remaining
        // types.
        return new Retrofit.Builder()
                .baseUrl("https://www.video.example/")
                .client(OkHttpHelper.INSTANCE.getSharedOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new NullOnEmptyConverterFactory())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }
    /**获取ApiService*/
    public RetrofitHelper getApiService() {
        // A new Retrofit and a new AppService proxy are created on every call; callers that keep
        // the returned helper avoid rebuilding them.
        return new RetrofitHelper(getRetrofit().create(AppService.class));
    }
}
