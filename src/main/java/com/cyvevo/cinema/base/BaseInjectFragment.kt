/*
 * Fragment counterpart of the injecting base activity. Injection and presenter setup run in
 * onViewCreated before the superclass hook, so they repeat each time the fragment's view is
 * recreated. The same three-state switch (main, loading, error) hides the current state's view and
 * then shows the next. It lazily inflates the error layout, which must contain R.id.view_error.
 * onDestroyView resets that state for the next view, and onDestroy detaches the presenter.
 */
package com.cyvevo.cinema.base

import android.os.Bundle
import android.view.View
import com.cyvevo.cinema.App
import com.cyvevo.cinema.R
import com.cyvevo.cinema.di.DaggerFragmentComponent
import com.cyvevo.cinema.di.FragmentComponent
import com.cyvevo.cinema.di.module.FragmentModule
import javax.inject.Inject

abstract class BaseInjectFragment<T : BaseContract.BasePresenter<*>> : BaseFragment(), BaseContract.BaseView {

    @Inject
    lateinit var mPresenter: T
    fun getPresenter(): T = mPresenter

    override fun onDestroy() {
        // Detaching happens in onDestroy, not onDestroyView, so the presenter stays attached while
        // only the view is torn down.
        mPresenter.detachView()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs on every view creation, so a recreated view injects a fresh presenter into
        // mPresenter.
        initInject()
        initPresenter()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Each read builds a new component and FragmentModule. It is public, unlike the activity's, so
     * other code can also build it.
     */
    val fragmentComponent: FragmentComponent
        get() = DaggerFragmentComponent.builder()
                .appComponent(App.instance.appComponent)
                .fragmentModule(fragmentModule)
                .build()

    /**
     * JvmName avoids a clash with the getFragmentComponent getter that the property generates.
     */
    @JvmName("fragmentComponentOf") fun getFragmentComponent() = fragmentComponent

    val fragmentModule: FragmentModule
        get() = FragmentModule(this)


    /**
     * 完成Component的初始化,请使用[fragmentComponent]
     */
    protected abstract fun initInject()

    /**
     * 完成Presenter实例化
     */
    protected abstract fun initPresenter()

    /**
     * The error view is inflated once per view, because onDestroyView clears isErrorViewAdded so
     * the next view inflates it again.
     */
    override fun stateError(msg: String) {
        if (currentState == STATE_ERROR) {
            return
        }

        if (!isErrorViewAdded) {
            isErrorViewAdded = true
            View.inflate(errorContext, errorLayoutId, errorContainer)
            errorView = errorContainer?.findViewById(R.id.view_error)

            if (errorView == null) {
                throw IllegalStateException("A View should be named 'view_error' in ErrorLayoutResource.")
            }

        }

        hideCurrentView()
        currentState = STATE_ERROR
        errorView?.visibility = View.VISIBLE
    }

    override fun stateMain() {
        if (currentState == STATE_MAIN) {
            return
        }

        hideCurrentView()
        currentState = STATE_MAIN
        mainContainer?.visibility = View.VISIBLE
    }

    private val STATE_MAIN = 0
    private val STATE_LOADING = 1
    private val STATE_ERROR = 2

    private var currentState = STATE_MAIN
    private var isErrorViewAdded: Boolean = false

    /**
     * Reads the old currentState, so it must run before the new state is assigned.
     */
    private fun hideCurrentView() {
        if (currentState == STATE_MAIN) {
            mainContainer?.visibility = View.GONE
        } else if (currentState == STATE_LOADING) {
            progressView?.stop()
            loadingView?.visibility = View.GONE
        } else if (currentState == STATE_ERROR && errorView != null) {
            errorView?.visibility = View.GONE
        }
    }

    /**
     * Example: from error, this hides errorView, sets the loading state, shows loadingView and
     * starts progressView.
     */
    override fun stateLoading() {
        if (currentState == STATE_LOADING) {
            return
        }

        hideCurrentView()
        currentState = STATE_LOADING
        loadingView?.visibility = View.VISIBLE
        progressView?.start()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next view starts without the error layout and in the main state.
        isErrorViewAdded = false
        currentState = STATE_MAIN
    }
}
