/*
 * Loads the recommend screen's data with three separate requests: banners via BannerObserver, an
 * option via OptionsObserver and the category list via CategoryListObserver. The requests do not
 * depend on each other and may finish in any order.
 */
package com.cyvevo.cinema.mvp.presenter

import com.cyvevo.cinema.base.BasePresenter
import com.cyvevo.cinema.mvp.contract.RecommendContract
import com.cyvevo.cinema.network.RetrofitHelper
import com.cyvevo.cinema.rx.threadTransformer
import javax.inject.Inject

class RecommendPresenter
@Inject constructor(
    val retrofitHelper: RetrofitHelper
) : RecommendContract.Presenter<RecommendContract.View>,
    BasePresenter<RecommendContract.View>() {


    // All three requests go through threadTransformer and are tracked with addDisposable.
    override fun getBanner() {
        // BannerObserver gets this presenter and the current view.
        addDisposable(
            retrofitHelper
                .getBanner()
                .compose(threadTransformer())
                .subscribeWith(BannerObserver(this, view))
        )
    }

    // Requests getOption for type only; the result reaches the view through getNoticeSuccess.
    override fun loadOptions(type: String, name: String) {
        // name is accepted but not sent; only type goes to getOption.
        addDisposable(
            retrofitHelper
                .getOption(type)
                .compose(threadTransformer())
                .subscribeWith(OptionsObserver(this, view))
        )
    }

    // Requests getCategories; the result reaches the view through getCategorySuccess.
    override fun loadCategoryList() {
        addDisposable(
            retrofitHelper
                .getCategories()
                .compose(threadTransformer())
                .subscribeWith(CategoryListObserver(this, view))
        )
    }
}
