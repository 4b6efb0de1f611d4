/*
 * Declares the backend endpoints as a Retrofit interface; each method returns an RxJava Flowable
 * that performs the request when subscribed. GET methods send their arguments as query parameters,
 * FormUrlEncoded POSTs send them as form fields, and one multipart POST uploads an image. Some
 * methods return their bean directly, while the account, trade, VIP and card calls wrap the result
 * in BaseData.
 */
package com.cyvevo.cinema.network.api

import com.cyvevo.cinema.base.BaseData
import com.cyvevo.cinema.model.BannerBean
import com.cyvevo.cinema.model.CategoryListBean
import com.cyvevo.cinema.model.HotListBean
import com.cyvevo.cinema.model.NavListBean
import com.cyvevo.cinema.model.Options
import com.cyvevo.cinema.model.SearchListBean
import com.cyvevo.cinema.model.StartImgBean
import com.cyvevo.cinema.model.TradeRecordBean
import com.cyvevo.cinema.model.UserInfoBean
import com.cyvevo.cinema.model.VideoDataBean
import com.cyvevo.cinema.model.VideoListBean
import com.cyvevo.cinema.model.VideoParseBean
import com.cyvevo.cinema.model.VipListBean
import com.cyvevo.cinema.model.images.ImageResponse
import io.reactivex.Flowable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The app's backend API. Paths are relative to the base URL set in NetModule; the login token is
 * added to every request as the query parameter "token" by OkHttpHelper's interceptor.
 */
interface AppService {

    /**
     * Retrofit URL-encodes both values, so search text with spaces or non-ASCII characters can be
     * passed as typed.
     */
    @GET("video/search")
    fun getSearchList(@Query("text") text: String, @Query("pageNo") pageNo: Int): Flowable<SearchListBean>

    @GET("banner")
    fun getBanner(): Flowable<BannerBean>

    @GET("category/list")
    fun getCategoryList(): Flowable<CategoryListBean>

    @GET("hot")
    fun getHotList(): Flowable<HotListBean>

    @GET("nav/list")
    fun getNavList(): Flowable<NavListBean>

    /**
     * Unlike the list endpoints above, the user data arrives inside a BaseData envelope.
     */
    @GET("user/info")
    fun getUserInfo(): Flowable<BaseData<UserInfoBean>>

    @POST("user/logout")
    fun logOut(): Flowable<BaseData<String>>

    @GET("start_img")
    fun startImg(): Flowable<StartImgBean>

    @GET("user/trade_record")
    fun tradeRecord(): Flowable<BaseData<List<TradeRecordBean>>>

    @GET("vip/list")
    fun vipList(): Flowable<BaseData<List<VipListBean>>>

    /**
     * Filters in the order the screens pass them; an empty or null filter means "all".
     */
    @GET("video/list")
    fun getVideoList(
        @Query("pageNo") pageNo: Int,
        @Query("tid") tid: String,
        @Query("class") clazz: String?,
        @Query("area") area: String?,
        @Query("lang") lang: String?,
        @Query("year") year: String?
    ): Flowable<VideoListBean>

    @GET("video/detail")
    fun getVideoDetail(@Query("id") id: String): Flowable<VideoDataBean>

    /**
     * Shares VideoListBean with getVideoList but takes only tid, with no paging.
     */
    @GET("video/prefer")
    fun getVideoPrefer(@Query("tid") tid: String): Flowable<VideoListBean>

    /**
     * parse_url is a whole URL: the detail's parse_url followed by the episode's play page.
     */
    @GET
    fun getVideoUrl(@Url parse_url: String): Flowable<VideoParseBean>

    @Multipart
    @POST("upload/image")
    fun postImage(@Part("size") size: RequestBody, @Part file: MultipartBody.Part): Flowable<ImageResponse>

    /**
     * Email and password are sent form-encoded in the POST body rather than in the URL.
     */
    @FormUrlEncoded
    @POST("user/login")
    fun login(@Field("email") email: String, @Field("password") password: String): Flowable<BaseData<UserInfoBean>>

    /**
     * no and password are form fields; the outcome comes back as a string inside BaseData.
     */
    @FormUrlEncoded
    @POST("user/recharge")
    fun recharge(@Field("no") no: String, @Field("password") password: String): Flowable<BaseData<String>>

    @GET("option")
    fun getOption(@Query("type") type: String): Flowable<Options>

    /**
     * code is the verification code the user obtained through sendEmail; the three fields match
     * those of reg.
     */
    @FormUrlEncoded
    @POST("user/reset_password")
    fun resetPassword(
        @Field("email") email: String,
        @Field("code") code: String,
        @Field("password") password: String
    ): Flowable<BaseData<String>>

    @FormUrlEncoded
    @POST("user/change_password")
    fun changePassword(
        @Field("oldPassword") oldPassword: String,
        @Field("newPassword") newPassword: String
    ): Flowable<BaseData<String>>

    /**
     * type is sent as a decimal integer form field alongside the address.
     */
    @FormUrlEncoded
    @POST("user/send_email")
    fun sendEmail(@Field("email") email: String, @Field("type") type: Int): Flowable<BaseData<String>>

    @FormUrlEncoded
    @POST("user/reg")
    fun reg(
        @Field("email") email: String,
        @Field("code") code: String,
        @Field("password") password: String
    ): Flowable<BaseData<String>>

    @GET("card_url")
    fun cardUrl(): Flowable<BaseData<String>>

    /**
     * vipId goes as a form field, so Retrofit sends its decimal text; for example, 3 becomes
     * vipId=3.
     */
    @FormUrlEncoded
    @POST("vip/pay")
    fun payVip(@Field("vipId") vipId: Int): Flowable<BaseData<String>>
}
