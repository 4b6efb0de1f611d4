/*
 * Shows a paged three-column grid of videos for one type id, which can be narrowed by up to four
 * filter rows in a list header. Loading starts with the nav list. When the nav list arrives, the
 * entry whose type_id matches is found, its extend data builds the header rows, and the first
 * video page is requested. Each filter selection stores its value, resets page to 1 and refetches
 * with all four filters together. Presenter callbacks either replace the list (page 1) or append
 * to it (later pages). Load-more keeps requesting until the shared mVideoList holds total items.
 */
package com.cyvevo.cinema.ui.main

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.angcyo.tablayout.DslTabLayout
import com.cyvevo.cinema.R
import com.cyvevo.cinema.base.BaseInjectActivity
import com.cyvevo.cinema.mvp.contract.VideoListContract
import com.cyvevo.cinema.mvp.presenter.VideoListPresenter
import com.cyvevo.cinema.model.NavBean
import com.cyvevo.cinema.model.NavExtendBean
import com.cyvevo.cinema.model.NavListBean
import com.cyvevo.cinema.model.VideoBean
import com.cyvevo.cinema.model.VideoListBean
import com.cyvevo.cinema.ui.index.adapter.VideoListMoreAdapter
import com.cyvevo.cinema.utils.DensityUtils
import com.cyvevo.cinema.utils.ToastUtils
import com.cyvevo.cinema.widget.loadmore.CinemaLoadMoreView

import kotlinx.android.synthetic.main.activity_video_list.*
import kotlinx.android.synthetic.main.layout_index_video_header.view.*

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Lists videos of the type id passed as "id", filtered by up to four tab rows built from the
 * matching nav entry's extend data.
 */
class VideoListActivity : BaseInjectActivity<VideoListPresenter>(), VideoListContract.View,
        SwipeRefreshLayout.OnRefreshListener, VideoListMoreAdapter.OnItemClickListener {
    /**
     * The adapter holds the same mVideoList instance, so every change below must be followed by
     * notifyDataSetChanged for the grid to show it.
     */
    internal val mAdapter by lazy { VideoListMoreAdapter(mVideoList) }
    /**
     * One-based page index that is sent to the presenter; load-more increments it before a request
     * and showErrorMsg undoes that on failure.
     */
    internal var page = 1
    private var limit = 20
    private var pageCount = 1
    /**
     * Item count reported with page 1; load-more compares mVideoList.size against it to decide
     * when to stop.
     */
    internal var total = 0
    /**
     * Falls back to an empty string when no "id" extra is given; then no nav entry can match it
     * and getNavSuccess starts no video request.
     */
    private val mTypeId by lazy { intent.getStringExtra("id") ?: "" }
    private val mTypeName by lazy { intent.getStringExtra("Name") }
    private var navList = ArrayList<NavBean>()
    /**
     * Assigned only in getNavSuccess, so reading it before a matching nav entry arrives throws.
     */
    private lateinit var mNavBean: NavBean
    private var mNavExtendBean: NavExtendBean? = null

    private var llIndexVideoHeader: LinearLayout? = null
    private var ctlClazz: DslTabLayout? = null
    private var ctlArea: DslTabLayout? = null
    private var ctlLang: DslTabLayout? = null
    private var ctlYear: DslTabLayout? = null

    internal var mDefaultClazz = "全部类型"
    internal var mDefaultArea = "全部地区"
    internal var mDefaultLang = "全部语种"
    internal var mDefaultYear = "全部年份"

    /**
     * An empty string means no filter for that field; these four values go unchanged into every
     * getVideoList call.
     */
    internal var mClazz = ""
    internal var mArea = ""
    internal var mLang = ""
    internal var mYear = ""

    // The first selection event of each tab layout is skipped
    internal var mInitClazz = true
    internal var mInitArea = true
    internal var mInitLang = true
    internal var mInitYear = true

    internal var mVideoList = ArrayList<VideoBean>()

    private var headView: View? = null

    override fun getLayoutId(): Int = R.layout.activity_video_list

    override fun initWidget() {
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        presenter.attachView(this)
    }

    override fun initToolbar() {
        topBar(mTypeName)
        // The spinner is shown at once because refreshData below starts the first load, and a
        // result or an error clears it.
        sflIndexVideoList.isRefreshing = true
        // Pull-to-refresh always reloads from page 1, which also makes getVideoListSuccess replace
        // the list.
        sflIndexVideoList.setOnRefreshListener { page = 1; onRefresh() }
        // With all filters still empty, this shows the default summary before any data arrives.
        changeNavType()

        val mLayoutManager = GridLayoutManager(this, 3)
        rvIndexVideoList.layoutManager = mLayoutManager
        rvIndexVideoList.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Pull-to-refresh is only enabled while the first row is fully visible
                val top =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                sflIndexVideoList.isEnabled = top >= 0
                // After the header is added, position 0 is the header, so the go-to-top button
                // appears once the header scrolls out of view; llTopType is hidden in both
                // branches.
                if (mLayoutManager.findFirstVisibleItemPosition() == 0) {
                    gone(llTopType)
                    gone(ivGoTop)
                } else {
                    gone(llTopType)
                    show(ivGoTop)
                }
            }
        })
        mAdapter.setOnItemClickListener(this)
        mAdapter.loadMoreModule.loadMoreView = CinemaLoadMoreView()
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // For example, with total 45 and 40 items loaded, page is incremented and requested;
            // at 45 loaded, the footer is set to its end state instead.
            if (mVideoList.size >= total) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                page++
                presenter.getVideoList(page, mTypeId, mClazz, mArea, mLang, mYear)
            }
        }
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.enableLoadMoreEndClick = false
        rvIndexVideoList.adapter = mAdapter
        ivGoTop.onClick {
            rvIndexVideoList.smoothScrollToPosition(0)
        }
        // Requests only the nav list; the video list request waits for getNavSuccess.
        refreshData()
    }

    /**
     * Uses the current page; filter changes and pull-to-refresh set page to 1 before calling this.
     */
    override fun onRefresh() {
        showLoading()
        presenter.getVideoList(page, mTypeId, mClazz, mArea, mLang, mYear)
    }

    override fun showErrorMsg(msg: String) {
        hideLoading()
        ToastUtils.showToast(msg)
        sflIndexVideoList.isRefreshing = false
        // Load-more is turned back on so the footer can be retried after a failure.
        mAdapter.loadMoreModule.isEnableLoadMore = true
        // The failed page was not loaded, so the footer's retry asks for it again.
        if (page > 1) page--
        mAdapter.loadMoreModule.loadMoreFail()
    }


    override fun getVideoListSuccess(data: VideoListBean) {
        hideLoading()
        sflIndexVideoList.isRefreshing = false
        mAdapter.loadMoreModule.isEnableLoadMore = true
        // Only the first page refreshes pageCount and total and clears old items; the !! throws if
        // the response omits either count.
        if (page == 1) {
            pageCount = data.pageCount!!
            total = data.total!!
            mVideoList.clear()
        }
        // An empty or missing page ends load-more; on page 1 the list has already been cleared, so
        // the grid shows empty.
        if (data.list == null || data.list!!.isEmpty()) {
            mAdapter.notifyDataSetChanged()
            mAdapter.loadMoreModule.loadMoreEnd()
            return
        }
        mVideoList.addAll(data.list!!)
        mAdapter.notifyDataSetChanged()
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    override fun getNavSuccess(data: NavListBean) {
        navList.clear()
        // Takes the first entry whose type_id equals mTypeId and stops; the !! on type_extend
        // throws if that entry has no extend data.
        navList.addAll(data.list!!)
        for (navBean in navList) {
            if (navBean.type_id != mTypeId) {
                continue
            }
            mNavBean = navBean
            mNavExtendBean = mNavBean.type_extend!!
            addHeadView()
            // page is still 1 here, so this first request replaces the list.
            onRefresh()
            break
        }
    }

    override fun onVideoItemClick(data: VideoBean, position: Int) {
        // Opens the detail screen with the video's id and type id, plus fixed values: INDEX 1,
        // POSITION 0 and an empty Source.
        val intent = Intent(this, VideoDetailActivity::class.java)
        intent.putExtra("id", data.vod_id)
        intent.putExtra("TYPEID", data.type_id)
        intent.putExtra("INDEX", 1)
        intent.putExtra("POSITION", 0)
        intent.putExtra("Source","")
        startActivity(intent)
    }


    private fun addHeadView() {
        val inflater = layoutInflater
        val vp = rvIndexVideoList.parent as ViewGroup
        // Inflated against the list's parent only for layout params; the adapter attaches it as a
        // header at the end.
        headView = inflater.inflate(R.layout.layout_index_video_header, vp, false)
        llIndexVideoHeader = headView?.findViewById(R.id.llIndexVideoHeader)
        ctlClazz = headView?.findViewById(R.id.ctlClazz)
        ctlArea = headView?.ctlArea
        ctlLang = headView?.findViewById(R.id.ctlLang)
        ctlYear = headView?.findViewById(R.id.ctlYear)

        // A blank field hides its row. Otherwise the tabs are the default label followed by the
        // comma-split values. For example, "A,B" gives tabs [default, A, B], so tab index i maps
        // directly to clazzList[i].
        if (mNavExtendBean!!.clazz.isNullOrBlank()) {
            gone(ctlClazz!!)
        } else {
            val clazzList = arrayListOf<String>()
            clazzList.add(mDefaultClazz)
            clazzList.addAll(mNavExtendBean!!.clazz!!.split(","))
            for (i in clazzList.indices) {
                val tabView = TextView(this)
                tabView.text = clazzList[i]
                tabView.setPadding(
                    DensityUtils.dp2px(26f),
                    DensityUtils.dp2px(5f),
                    DensityUtils.dp2px(26f),
                    DensityUtils.dp2px(5f)
                )
                tabView.gravity = Gravity.CENTER_VERTICAL
                ctlClazz!!.addView(tabView)
            }
            ctlClazz?.configTabLayoutConfig {
                // After the skipped first event, index 0 clears the filter and any other index
                // takes that value. For example, index 2 on [default, A, B] sets mClazz to "B",
                // updates the summary and reloads page 1 with the other three filters kept.
                onSelectIndexChange = { _, selectIndexList, _, _ ->
                    if (mInitClazz) {
                        mInitClazz = false
                    } else {
                        val index = selectIndexList.first()
                        mClazz = if (index == 0) "" else clazzList[index]
                        changeNavType()
                        page = 1
                        sflIndexVideoList.isRefreshing = true
                        onRefresh()
                    }
                }
            }
            show(ctlClazz!!)
        }
        // Same construction as the type row: default label first, then the comma-split area
        // values, with index 0 clearing mArea.
        if (mNavExtendBean!!.area.isNullOrBlank()) {
            gone(ctlArea!!)
        } else {
            val areaList = arrayListOf<String>()
            areaList.add(mDefaultArea)
            areaList.addAll(mNavExtendBean!!.area!!.split(","))
            for (i in areaList.indices) {
                val tabView = TextView(this)
                tabView.text = areaList[i]
                tabView.setPadding(
                    DensityUtils.dp2px(26f),
                    DensityUtils.dp2px(5f),
                    DensityUtils.dp2px(26f),
                    DensityUtils.dp2px(5f)
                )
                tabView.gravity = Gravity.CENTER_VERTICAL
                ctlArea!!.addView(tabView)
            }
            ctlArea?.configTabLayoutConfig {
                onSelectIndexChange = { _, selectIndexList, _, _ ->
                    if (mInitArea) {
                        mInitArea = false
                    } else {
                        val index = selectIndexList.first()
                        mArea = if (index == 0) "" else areaList[index]
                        changeNavType()
                        page = 1
                        sflIndexVideoList.isRefreshing = true
                        onRefresh()
                    }
                }
            }
            show(ctlArea!!)
        }
        // Same construction for languages; a blank lang field hides the row and leaves mLang
        // empty.
        if (mNavExtendBean!!.lang.isNullOrBlank()) {
            gone(ctlLang!!)
        } else {
            val langList = arrayListOf<String>()
            langList.add(mDefaultLang)
            langList.addAll(mNavExtendBean!!.lang!!.split(","))
            for (i in langList.indices) {
                val tabView = TextView(this)
                tabView.text = langList[i]
                tabView.setPadding(
                    DensityUtils.dp2px(26f),
                    DensityUtils.dp2px(5f),
                    DensityUtils.dp2px(26f),
                    DensityUtils.dp2px(5f)
                )
                tabView.gravity = Gravity.CENTER_VERTICAL
                ctlLang!!.addView(tabView)
            }
            ctlLang?.configTabLayoutConfig {
                onSelectIndexChange = { _, selectIndexList, _, _ ->
                    if (mInitLang) {
                        mInitLang = false
                    } else {
                        val index = selectIndexList.first()
                        mLang = if (index == 0) "" else langList[index]
                        changeNavType()
                        page = 1
                        sflIndexVideoList.isRefreshing = true
                        onRefresh()
                    }
                }
            }
            show(ctlLang!!)
        }

        // Same construction for years; selecting index 0 sends an empty year filter.
        if (mNavExtendBean!!.year.isNullOrBlank()) {
            gone(ctlYear!!)
        } else {
            val yearList = arrayListOf<String>()
            yearList.add(mDefaultYear)
            yearList.addAll(mNavExtendBean!!.year!!.split(","))
            for (i in yearList.indices) {
                val tabView = TextView(this)
                tabView.text = yearList[i]
                tabView.setPadding(
                    DensityUtils.dp2px(26f),
                    DensityUtils.dp2px(5f),
                    DensityUtils.dp2px(26f),
                    DensityUtils.dp2px(5f)
                )
                tabView.gravity = Gravity.CENTER_VERTICAL
                ctlYear!!.addView(tabView)
            }
            ctlYear?.configTabLayoutConfig {
                onSelectIndexChange = { _, selectIndexList, _, _ ->
                    if (mInitYear) {
                        mInitYear = false
                    } else {
                        val index = selectIndexList.first()
                        mYear = if (index == 0) "" else yearList[index]
                        changeNavType()
                        page = 1
                        sflIndexVideoList.isRefreshing = true
                        onRefresh()
                    }
                }
            }
            show(ctlYear!!)
        }
        // Added only after all four rows are filled or hidden, so the header is complete when it
        // is attached.
        mAdapter.addHeaderView(headView!!)
    }

    /**
     * Builds the summary text as type, then area, language and year, separated by " · " with a
     * trailing space. A blank filter falls back to the same default label held in the matching
     * mDefault field. For example, only mArea "X" set gives the type default, then "X", then the
     * language and year defaults.
     */
    private fun changeNavType() {
        var t = ""
        t += if (mClazz.isNotBlank()) {
            mClazz + " "
        } else {
            "全部类型 "
        }
        t += if (mArea.isNotBlank()) {
            "· ${mArea} "
        } else {
            "· 全部地区 "
        }
        t += if (mLang.isNotBlank()) {
            "· ${mLang} "
        } else {
            "· 全部语种 "
        }
        t += if (mYear.isNotBlank()) {
            "· ${mYear} "
        } else {
            "· 全部年份 "
        }
        tvNavType.text = t
    }

    private fun refreshData() {
        // The nav list result goes to getNavSuccess, which builds the header and issues the first
        // video request.
        presenter.getNavList()
    }

}
