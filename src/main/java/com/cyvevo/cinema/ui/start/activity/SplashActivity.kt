/*
 * Splash screen that starts a presenter countdown and a start-image request together, then leaves
 * when the count reaches zero, on timeout or skip, or on an error. If a non-empty image URL
 * arrived before zero, control passes to StartImgActivity with that URL in the "url" extra;
 * otherwise it goes straight to MainActivity. Each exit finishes this activity, so back navigation
 * does not return here.
 */
package com.cyvevo.cinema.ui.start.activity

import android.content.Intent
import android.util.Log
import com.cyvevo.cinema.R
import com.cyvevo.cinema.base.BaseInjectActivity
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.model.StartImgBean
import com.cyvevo.cinema.mvp.contract.SplashContract
import com.cyvevo.cinema.mvp.presenter.StartPagePresenter
import com.cyvevo.cinema.ui.main.MainActivity
import com.cyvevo.cinema.utils.StringUtils
import org.jetbrains.anko.startActivity

/**
 * 启动页面
 */
class SplashActivity : BaseInjectActivity<StartPagePresenter>(), SplashContract.View {

    override fun getLayoutId() = R.layout.activity_splash

    private var waitLogin = false

    /**
     * Set only when the image data is non-empty; it stays null if the request fails or returns
     * nothing, which sends the countdown end to MainActivity.
     */
    private var startImgBean: StartImgBean? = null

    /**
     * Both requests start at once, so the image counts only if it arrives before the count hits
     * zero.
     */
    override fun initWidget() {
        presenter.startCountdown()
        presenter.loadStartImg()
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        presenter.attachView(this)
    }

    private val TAG = "SplashActivity"

    override fun showCountdown(count: Int) {
        if (!waitLogin) {
            if (count == 0) {
                var startImg = startImgBean
                if (startImg == null) {
                    redirect()
                } else {
                    startActivity<StartImgActivity>("url" to startImg.data)
                    finish()
                }
            }
        }

    }


    override fun onTimeout() {
        waitLogin = false
        // A timeout clears the stored account before moving on.
        AccountPrefs.logout()
        redirect()
    }

    override fun onSkip() {
        redirect()
    }

    private fun redirect() {
        startActivity<MainActivity>()
        finish()
    }


    override fun showError(msg: String) {
        redirect()
    }


    override fun showStartImg(data: StartImgBean) {
        if (StringUtils.isNotEmpty(data.data)) {
            startImgBean = data
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult code:$requestCode")
    }
}
