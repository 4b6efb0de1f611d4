/*
 * Receives a parsed-video result, marks its url with needReferer=true unless metareferer contains
 * "never", then gives it to the view the presenter holds at delivery time; error codes reach that
 * view's showError.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BaseContract
import com.cyvevo.cinema.base.BaseSubscriber
import com.cyvevo.cinema.model.VideoParseBean

class VideoParseSubscriber(
    private val presenter: VideoPresenter,
    view: BaseContract.BaseView?
) : BaseSubscriber<VideoParseBean>(view) {

    override fun onSuccess(data: VideoParseBean) {
        // 需要 referer 时给播放地址追加标记参数
        if (!data.metareferer.contains("never")) {
            // url must be non-null here; '&' joins an existing query, so "a?b=1" becomes
            // "a?b=1&needReferer=true", while "a" becomes "a?needReferer=true".
            if (data.url!!.contains("?")) {
                data.url = data.url + "&needReferer=true"
            } else {
                data.url = data.url + "?needReferer=true"
            }
        }

        presenter.view?.getVideoParseSuccess(data)
    }

    override fun onCodeError(code: Int, message: String) {
        presenter.view?.showError(message)
    }

}
