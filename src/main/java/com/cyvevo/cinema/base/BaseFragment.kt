/*
 * Base class for tab pages. onCreateView wraps the page layout and a hidden loading view in a new
 * FrameLayout, adding the loading view second so it draws on top, and onViewCreated calls
 * initWidget once that tree exists. The loading and error helpers match BaseActivity and reuse its
 * ProgressBar start and stop extensions.
 */
package com.cyvevo.cinema.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import com.cyvevo.cinema.R
import com.cyvevo.cinema.utils.ToastUtils

/**
 * Base of every tab page: shows getLayoutId() with a loading view over it and shows messages,
 * loading and errors.
 */
abstract class BaseFragment : Fragment() {

    /**
     * requireContext throws IllegalStateException while the fragment is not attached.
     */
    val errorContext: Context get() = requireContext()
    val errorLayoutId: Int = R.layout.layout_error
    var errorContainer: ViewGroup? = null
    var errorView: View? = null
    var mainContainer: View? = null
    var loadingView: View? = null
    var progressView: ProgressBar? = null

    abstract fun getLayoutId(): Int

    abstract fun initWidget()

    /**
     * initData is an empty hook, and nothing in this class calls it.
     */
    open fun initData() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = FrameLayout(inflater.context)
        // root is passed only for layout params. The page is then attached by hand as the first
        // child.
        mainContainer = inflater.inflate(getLayoutId(), root, false)
        root.addView(mainContainer)
        loadingView = inflater.inflate(R.layout.layout_loading, root, false)
        loadingView?.visibility = View.GONE
        root.addView(loadingView)
        progressView = loadingView?.findViewById(R.id.progress_loading)
        // errorContainer is the same FrameLayout, with the page as child 0 and the loading view as
        // child 1.
        errorContainer = root
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initWidget()
    }

    /**
     * False until the view (and with it the injected presenter) exists.
     */
    fun shouldRefresh(): Boolean = view != null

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

    fun visible(view: View) {
        view.visibility = View.VISIBLE
    }

    fun gone(view: View) {
        view.visibility = View.GONE
    }
}
