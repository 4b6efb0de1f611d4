/*
 * Builds one process-wide OkHttpClient on first access of the object and hands it out. The client
 * connects directly without any proxy, keeps a disk cache, and passes each call through caching,
 * logging and token interceptors. Application interceptors run in the order added, so the token is
 * added after logging has recorded the request; network interceptors rewrite response caching
 * headers before the cache stores them. The client can be swapped with setOkHttpClient, and every
 * later getter call returns the replacement.
 */
package com.cyvevo.cinema.network

import android.content.Context
import com.facebook.stetho.okhttp3.StethoInterceptor
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.constants2.AppLogger
import com.cyvevo.cinema.utils.AppUtils
import com.cyvevo.cinema.utils.NetworkUtils
import com.cyvevo.cinema.utils.FileUtil
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.Collections
import java.util.concurrent.TimeUnit

object OkHttpHelper {

    /**
     * Cache limit in bytes: 20 * 1000 * 1000 = 20,000,000, a decimal 20 MB rather than 20 MiB.
     */
    private var cacheSize: Long = 20 * 1000 * 1000
    /**
     * Seconds, used as max-stale in offline responses: 60*60*24*7 = 604,800.
     */
    private var cacheStaleLong: Long = 60 * 60 * 24 * 7// 1 week

    /**
     * All three timeouts are 20,000 ms, i.e. 20 seconds each, applied in init.
     */
    private var readTimeoutMillis: Long = 20 * 1000
    private var writeTimeoutMillis: Long = 20 * 1000
    private var connectTimeoutMillis: Long = 20 * 1000

    /**
     * Volatile so a client set by setOkHttpClient on one thread is seen by getters on others.
     */
    @Volatile
    private var okHttpClient: OkHttpClient

    init {
        // 日志拦截器
        val logging = HttpLoggingInterceptor()
        logging.setLevel(HttpLoggingInterceptor.Level.BODY)

        // Both proxy() and a selector that always returns NO_PROXY keep connections direct;
        // connectFailed does nothing, so there is no proxy fallback.
        okHttpClient = OkHttpClient.Builder()
            .readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS)  //MILLISECONDS 表示 毫秒
            .writeTimeout(writeTimeoutMillis, TimeUnit.MILLISECONDS)
            .connectTimeout(connectTimeoutMillis, TimeUnit.MILLISECONDS)
            .proxy(Proxy.NO_PROXY)//取消代理
            .proxySelector(object : ProxySelector() {
                override fun select(uri: URI?): MutableList<Proxy> {
                    return Collections.singletonList(Proxy.NO_PROXY)
                }

                override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
                    //忽略
                }
            })

            .cache(createCache(AppUtils.getAppContext()))
            .retryOnConnectionFailure(true)
            .addNetworkInterceptor(CacheInterceptor())
            .addInterceptor(CacheInterceptor())
            .addNetworkInterceptor(StethoInterceptor())
            .addInterceptor(logging)
            .addInterceptor(TokenInterceptor())
            .build()
    }

    /**
     * Added both as application interceptor, before the cache, forcing cache reads when offline,
     * and as network interceptor, rewriting server responses before they are cached.
     */
    private class CacheInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            // Connectivity is checked again after proceed, so a change mid-call picks the response
            // branch by the later state.
            if (!NetworkUtils.isNetworkConnected(
                    AppUtils.getAppContext()
                )
            ) {
                request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build()
            }
            val response = chain.proceed(request)
            if (NetworkUtils.isNetworkConnected(
                    AppUtils.getAppContext()
                )
            ) {
                val maxAge = request.cacheControl().toString()
                return response.newBuilder()
                    .header("Cache-Control", maxAge)
                    .removeHeader("Pragma")
                    .build()
            } else {
                // Offline, the response is marked as usable from cache up to 604,800 seconds
                // stale.
                return response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=$cacheStaleLong")
                    .removeHeader("Pragma")
                    .build()
            }
        }
    }

    /**
     * token拦截器
     */
    private class TokenInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            // Offline requests go on with the token too: CacheInterceptor forced them to the cache,
            // whose entries were stored under the URL with the token.
            try {

                val oldRequest = chain.request()

                // The token parameter is appended, not replaced, so a URL already holding one gets
                // a second; when not logged in the parameter is still added with an empty value.
                val url = oldRequest.url()
                    .newBuilder()
                    .addQueryParameter(
                        "token", if (AccountPrefs.isLogin)
                            AccountPrefs.token else ""
                    )
                    .build()

                val newRequest = oldRequest.newBuilder().url(url).build()
                return chain.proceed(newRequest)
            } catch (e: Exception) {
                AppLogger.logInfo("TokenInterceptor:" + e.message)
                e.printStackTrace()
                throw e
            }
        }
    }

    fun getReadTimeoutMillis() = readTimeoutMillis
    fun getWriteTimeoutMillis() = writeTimeoutMillis
    fun getConnectTimeoutMillis() = connectTimeoutMillis
    /**
     * getOkHttpClient and getSharedOkHttpClient return the same current instance.
     */
    fun getOkHttpClient() = okHttpClient
    fun getSharedOkHttpClient() = okHttpClient

    /**
     * Stores responses in a CopyCache folder under FileUtil's cache directory, capped at
     * cacheSize; called once from init.
     */
    private fun createCache(context: Context): Cache {
        val sdCard = FileUtil.getCacheDirectory(context)
        val cacheDirectory = File(sdCard)
        val cacheFile = File(cacheDirectory, "CopyCache")
        return Cache(cacheFile, cacheSize)
    }

    /**
     * Only later getter calls see the new client; objects already holding the old one keep it.
     */
    fun setOkHttpClient(okHttpClient: OkHttpClient) {
        this.okHttpClient = okHttpClient
    }

    fun getCacheStaleLong() = cacheStaleLong

    fun configureCache(context: Context) {
        val cacheDir = context.applicationContext.cacheDir
        if (cacheDir != null) {
            val cacheFile = File(cacheDir, "CopyCache")
            val cache = Cache(cacheFile, cacheSize)
            okHttpClient.newBuilder().cache(cache)
        }
    }

}
