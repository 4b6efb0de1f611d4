/*
 * Thin wrapper over AppService: every method forwards its arguments unchanged to one AppService
 * call and returns that call's Flowable without subscribing, threading or error handling, leaving
 * those to callers such as VideoPresenter. Most names match the service method, but getCategories
 * calls getCategoryList and logout calls logOut. Some results come wrapped in BaseData and others
 * as the bean itself, so callers must handle each shape as typed here.
 */
package com.cyvevo.cinema.network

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
import com.cyvevo.cinema.network.api.AppService
import io.reactivex.Flowable
import okhttp3.MultipartBody
import okhttp3.RequestBody

class RetrofitHelper constructor(private val appService: AppService) {
    /**
     * text is passed without trimming or checks.
     */
    fun getSearchList(text: String, pageNo: Int):
            Flowable<SearchListBean> {
        return appService.getSearchList(text, pageNo)
    }

    fun getBanner(): Flowable<BannerBean> {
        return appService.getBanner()
    }

    fun getCategories(): Flowable<CategoryListBean> {
        return appService.getCategoryList()
    }

    fun getHotList(): Flowable<HotListBean> {
        return appService.getHotList()
    }

    fun getNavList(): Flowable<NavListBean> {
        return appService.getNavList()
    }

    fun getUserInfo(): Flowable<BaseData<UserInfoBean>> {
        return appService.getUserInfo()
    }

    fun logout(): Flowable<BaseData<String>> {
        return appService.logOut()
    }

    fun startImg(): Flowable<StartImgBean> {
        return appService.startImg()
    }

    fun tradeRecord(): Flowable<BaseData<List<TradeRecordBean>>> {
        return appService.tradeRecord()
    }
    fun vipList(): Flowable<BaseData<List<VipListBean>>> {
        return appService.vipList()
    }

    /**
     * The four nullable filters are passed through as null when absent; pageNo and tid are
     * required.
     */
    fun getVideoList(pageNo: Int, tid: String,
                     clazz: String?, area: String?,
                     lang: String?,
                     year: String?
    ): Flowable<VideoListBean> {
        return appService.getVideoList(pageNo, tid, clazz, area, lang, year)
    }

    fun getVideoDetail(id: String): Flowable<VideoDataBean> {
        return appService.getVideoDetail(id)
     }
    fun getVideoPrefer(tid: String): Flowable<VideoListBean> {
        return appService.getVideoPrefer(tid)
     }
    /**
     * Used by VideoPresenter.parseVideo; the returned bean's url is later tagged by
     * VideoParseSubscriber.
     */
    fun getVideoUrl(parse_url: String): Flowable<VideoParseBean> {
        return appService.getVideoUrl(parse_url)
    }

    /**
     * Both multipart pieces must be built by the caller; this method only forwards them.
     */
    fun postImage(
        size: RequestBody,
        file: MultipartBody.Part
    ): Flowable<ImageResponse> {
        return appService.postImage(size, file)
    }


    /**
     * Credentials are forwarded as plain arguments; the resulting UserInfoBean comes back inside
     * BaseData.
     */
    fun login(
        email: String,
        password: String
    ): Flowable<BaseData<UserInfoBean>> {
        return appService.login(email, password)
    }

    fun recharge(
        no: String, password: String
    ): Flowable<BaseData<String>> {
        return appService.recharge(no, password)
    }

    /**
     * type is forwarded unchanged; the result is a raw Options bean, not BaseData.
     */
    fun getOption(type: String): Flowable<Options> {
        return appService.getOption(type)
    }

    fun resetPassword(
        email: String,
        code: String,
        password: String
    ): Flowable<BaseData<String>> {
        return appService.resetPassword(email, code, password)
    }

    fun changePassword(
        oldPassword: String,
        newPassword: String
    ): Flowable<BaseData<String>> {
        return appService.changePassword(oldPassword, newPassword)
    }

    /**
     * type is an Int code forwarded as is.
     */
    fun sendEmail(
        email: String,
        type: Int
    ): Flowable<BaseData<String>> {
        return appService.sendEmail(email, type)
    }

    fun reg(
        email: String,
        code: String,
        password: String
    ): Flowable<BaseData<String>> {
        return appService.reg(email, code, password)
    }

    fun cardUrl(): Flowable<BaseData<String>> {
        return appService.cardUrl()
    }

    /**
     * vipId is forwarded as is; the BaseData carries a String result.
     */
    fun payVip(vipId: Int): Flowable<BaseData<String>> {
        return appService.payVip(vipId)
    }

}
