/*
 * Base class for screens. onCreate registers the activity with App, sets the content from
 * getLayoutId, lays a hidden loading view over it inside android.R.id.content, and only then calls
 * initToolbar and initWidget, so every field is ready in those hooks. showLoading and hideLoading
 * toggle that overlay, and showErrorMsg hides it before it toasts. The toolbar helpers find their
 * views by id on each call and do nothing when a layout lacks them.
 */
package com.cyvevo.cinema.base

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.cyvevo.cinema.App
import com.cyvevo.cinema.R
import com.cyvevo.cinema.utils.ToastUtils

/**
 * Base of every screen: shows getLayoutId() with a loading view over it, drives the optional
 * toolbar views of layout_toolbar (tvToolbarTitle, ivToolbarBack, tvToolbarRight) and shows
 * messages, loading and errors.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * This is set in onCreate before any hook runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    val errorContext: Context get() = this
    val errorLayoutId: Int = R.layout.layout_error
    var errorContainer: ViewGroup? = null
    var errorView: View? = null
    var mainContainer: View? = null
    var loadingView: View? = null
    var progressView: ProgressBar? = null

    abstract fun getLayoutId(): Int

    abstract fun initWidget()

    open fun initToolbar() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        // Adds the screen to App's list so that App.currentActivity can return it.
        App.instance.addActivity(this)
        setContentView(getLayoutId())
        // android.R.id.content is the frame that holds the setContentView layout, so child 0 is
        // the screen's own root and the loading view added next sits above it.
        errorContainer = findViewById(android.R.id.content)
        mainContainer = errorContainer?.getChildAt(0)
        // The container is passed only to get layout params. The view is attached by hand as the
        // last child, so it draws on top.
        loadingView = layoutInflater.inflate(R.layout.layout_loading, errorContainer, false)
        loadingView?.visibility = View.GONE
        errorContainer?.addView(loadingView)
        progressView = loadingView?.findViewById(R.id.progress_loading)
        initToolbar()
        initWidget()
    }

    open fun stateError(msg: String) {}

    open fun stateLoading() {}

    open fun stateMain() {}

    fun showMessage(message: String) = ToastUtils.showPlainShort(message)

    open fun showLoading() {
        loadingView?.visibility = View.VISIBLE
        progressView?.start()
    }

    open fun hideLoading() {
        progressView?.stop()
        loadingView?.visibility = View.GONE
    }

    open fun showError(message: String) = showErrorMsg(message)

    open fun showErrorMsg(msg: String) {
        hideLoading()
        ToastUtils.showPlainShort(msg)
    }

    fun setToolbarTitle(title: String) {
        val titleView = findViewById<TextView?>(R.id.tvToolbarTitle)
        // Falls back to the activity title when the layout has no tvToolbarTitle, as on a screen
        // without layout_toolbar.
        if (titleView != null) titleView.text = title else setTitle(title)
    }

    fun setTitleText(title: String) = setToolbarTitle(title)

    fun topBar(title: String?) = setToolbarTitle(title ?: "")

    fun setBackIcon(@DrawableRes icon: Int) {
        findViewById<ImageView?>(R.id.ivToolbarBack)?.setImageResource(icon)
        showBackButton(true)
    }

    fun showBackButton(show: Boolean) {
        findViewById<ImageView?>(R.id.ivToolbarBack)?.apply {
            visibility = if (show) View.VISIBLE else View.GONE
            // The listener is set even when the view is hidden, so a back view shown later still
            // finishes the screen.
            setOnClickListener { finish() }
        }
    }

    fun setRightText(text: String, icon: Drawable?, listener: View.OnClickListener) {
        findViewById<TextView?>(R.id.tvToolbarRight)?.apply {
            this.text = text
            // Only the right drawable is set, and a null icon clears any earlier one.
            setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null)
            visibility = View.VISIBLE
            setOnClickListener(listener)
        }
    }

    /**
     * The toolbar row is reached as the parent of tvToolbarTitle. With no title view, or a parent
     * that is not a View, nothing changes.
     */
    fun setToolbarVisible(visible: Boolean) {
        (findViewById<TextView?>(R.id.tvToolbarTitle)?.parent as? View)?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitleBarVisible(visible: Boolean) = setToolbarVisible(visible)

    fun setStatusBarTransparent(transparent: Boolean) {
        window.statusBarColor = if (transparent) Color.TRANSPARENT else ContextCompat.getColor(this, R.color.colorPrimaryDark)
    }

    fun showViews(vararg views: View) = views.forEach { it.visibility = View.VISIBLE }

    fun hideViews(vararg views: View) = views.forEach { it.visibility = View.GONE }

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        // INVISIBLE keeps the view's space in the layout, unlike gone.
        view.visibility = View.INVISIBLE
    }

    fun gone(view: View) {
        view.visibility = View.GONE
    }

    fun showKeyboard(editText: EditText) = showSoftKeyboard(editText)

    /**
     * editText is ignored and the keyboard is hidden for the whole window. The cast makes the call
     * resolve to the Activity extension and not to this method itself.
     */
    fun hideKeyboard(editText: EditText? = null) = (this as Activity).hideKeyboard()

    /**
     * The screens post no events that need registering, so there is nothing to set up.
     */
    fun isNeedInjectEventBus(need: Boolean) {}

    /**
     * Target of android:onClick on a back view.
     */
    open fun goBack(view: View) = finish()
}

/**
 * The loading spinner runs while shown.
 */
internal fun ProgressBar.start() {
    visibility = View.VISIBLE
}

internal fun ProgressBar.stop() {
    visibility = View.GONE
}
