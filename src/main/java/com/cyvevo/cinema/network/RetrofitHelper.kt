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
import io.reactivex.Flowable as l_2
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Every method forwards its arguments unchanged to AppService and applies no scheduling; the
 * presenters add threadTransformer themselves.
 */
class RetrofitHelper constructor(private val appService: AppService) {
    /**
     * pageNo is passed through without any bounds check.
     */
    fun getSearchList(text: String, pageNo: Int):
            l_2<SearchListBean> {
        return appService.getSearchList(text, pageNo)
    }

    fun getBanner(): l_2<BannerBean> {
        return appService.getBanner()
    }

    fun getCategories(): l_2<CategoryListBean> {
        return appService.getCategoryList()
    }

    fun getHotList(): l_2<HotListBean> {
        return appService.getHotList()
    }

    fun getNavList(): l_2<NavListBean> {
        return appService.getNavList()
    }

    fun getUserInfo(): l_2<BaseData<UserInfoBean>> {
        return appService.getUserInfo()
    }

    fun logout(): l_2<BaseData<String>> {
        return appService.logOut()
    }

    fun startImg(): l_2<StartImgBean> {
        return appService.startImg()
    }

    fun trade_record(): l_2<BaseData<List<TradeRecordBean>>> {
        return appService.trade_record()
    }
    fun vip_list(): l_2<BaseData<List<VipListBean>>> {
        return appService.vip_list()
    }

    /**
     * Null filters are forwarded as null; no defaults are substituted here.
     */
    fun getVideoList(pageNo: Int, tid: String,
                     clazz: String?, area: String?,
                     lang: String?,
                     year: String?
    ): l_2<VideoListBean> {
        return appService.getVideoList(pageNo, tid, clazz, area, lang, year)
    }

    fun getVideoDetail(id: String): l_2<VideoDataBean> {
        return appService.getVideoDetail(id)
     }
    fun getVideoPrefer(tid: String): l_2<VideoListBean> {
        return appService.getVideoPrefer(tid)
     }
    /**
     * The returned URL is rewritten by VideoParseSubscriber before it reaches the view.
     */
    fun getVideoUrl(parse_url: String): l_2<VideoParseBean> {
        return appService.getVideoUrl(parse_url)
    }

    fun postImage(
        size: RequestBody,
        file: MultipartBody.Part
    ): l_2<ImageResponse> {
        return appService.postImage(size, file)
    }


    /**
     * The password is forwarded as given; no hashing or trimming happens here.
     */
    fun login(
        email: String,
        password: String
    ): l_2<BaseData<UserInfoBean>> {
        return appService.login(email, password)
    }

    fun recharge(
        no: String, password: String
    ): l_2<BaseData<String>> {
        return appService.recharge(no, password)
    }

    fun getOption(type: String): l_2<Options> {
        return appService.getOption(type)
    }

    fun resetPassword(
        email: String,
        code: String,
        password: String
    ): l_2<BaseData<String>> {
        return appService.resetPassword(email, code, password)
    }

    fun changePassword(
        oldPassword: String,
        newPassword: String
    ): l_2<BaseData<String>> {
        return appService.changePassword(oldPassword, newPassword)
    }

    fun sendEmail(
        email: String,
        type: Int
    ): l_2<BaseData<String>> {
        return appService.sendEmail(email, type)
    }

    /**
     * Forwards to AppService.reg.
     */
    fun reg(
        email: String,
        code: String,
        password: String
    ): l_2<BaseData<String>> {
        return appService.reg(email, code, password)
    }

    fun card_url(): l_2<BaseData<String>> {
        return appService.card_url()
    }

    fun pay_vip(vipId: Int): l_2<BaseData<String>> {
        return appService.pay_vip(vipId)
    }

}
