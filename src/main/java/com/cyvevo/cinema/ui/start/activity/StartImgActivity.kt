/*
 * Shows the start image whose URL SplashActivity passed in the "url" extra while a second
 * presenter countdown runs. When the count reaches zero, on timeout, on skip, or on an error, it
 * opens MainActivity and finishes. Glide loads the image as a bitmap with a solid-colour
 * placeholder, and navigation never waits for the image to load.
 */
package com.cyvevo.cinema.ui.start.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.cyvevo.cinema.R
import com.cyvevo.cinema.base.BaseInjectActivity
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.mvp.contract.StartImgContract
import com.cyvevo.cinema.mvp.presenter.StartCountdownPresenter
import com.cyvevo.cinema.ui.main.MainActivity
import org.jetbrains.anko.startActivity

/**
 * 启动页面
 */
class StartImgActivity : BaseInjectActivity<StartCountdownPresenter>(), StartImgContract.View {

    override fun getLayoutId() = R.layout.activity_start_img

    private var waitLogin = false

    private var img = ""

    override fun initWidget() {
        // The countdown starts before the image request, and only the countdown decides when to
        // leave.
        presenter.startCountdown()

        // A missing extra becomes an empty string, so img is never null when it is handed to
        // Glide.
        img = intent.getStringExtra("url") ?: ""

        val startImg = findViewById<ImageView>(R.id.startImg)

        Glide.with(this).asBitmap().load(img).placeholder(ColorDrawable(resources.getColor(R.color.color_f2))).into(startImg)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        presenter.attachView(this)
    }

    private val TAG = "StartImgActivity"

    override fun showCountdown(count: Int) {
        if (!waitLogin) {
            if (count == 0) {

                redirect()
            }
        }
    }


    override fun onTimeout() {
        waitLogin = false
        // As in SplashActivity, a timeout logs the account out before redirecting.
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(TAG, "onActivityResult code:$requestCode")
    }
}
