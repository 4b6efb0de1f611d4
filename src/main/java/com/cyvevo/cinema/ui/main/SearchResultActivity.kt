/*
 * Drives the search screen: the search box runs searches and, through a second text watcher, asks
 * for suggestions, while the presenter's callbacks decide which list is shown. That list is search
 * history, hot terms, paged results or suggestions. History is kept newest first in mHistoryList
 * and saved to JsonCachePrefs as a JSON list of strings, then read back when the screen is built.
 * Result paging is shared by page, total and searchText: doSearch sets page to 1, load-more raises
 * it, and a failure lowers it again. wordPage set to 0 by doSearch makes getSearchWordListSuccess
 * drop suggestion replies; loadSearchPage sets it again.
 */
package com.cyvevo.cinema.ui.main

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cyvevo.cinema.R
import com.cyvevo.cinema.base.BaseInjectActivity
import com.cyvevo.cinema.constants2.JsonCachePrefs
import com.cyvevo.cinema.model.HotListBean
import com.cyvevo.cinema.model.SearchListBean
import com.cyvevo.cinema.model.VideoBean
import com.cyvevo.cinema.mvp.contract.SearchContract
import com.cyvevo.cinema.mvp.presenter.SearchPresenter
import com.cyvevo.cinema.ui.index.adapter.VideoListMoreAdapter
import com.cyvevo.cinema.ui.main.adapter.HistoryListAdapter
import com.cyvevo.cinema.ui.main.adapter.HotListAdapter
import com.cyvevo.cinema.ui.main.adapter.SearchWordListAdapter
import com.cyvevo.cinema.utils.ToastUtils
import com.cyvevo.cinema.widget.loadmore.CinemaLoadMoreView
import kotlinx.android.synthetic.main.activity_search.*
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.uiThread

class SearchResultActivity : BaseInjectActivity<SearchPresenter>(), SearchContract.View,
    HistoryListAdapter.OnItemClickListener, HotListAdapter.OnItemClickListener, VideoListMoreAdapter.OnItemClickListener, SearchWordListAdapter.OnItemClickListener {
    /**
     * Set only from the first page of a search; load-more keeps asking for pages while fewer than
     * this many results are held.
     */
    internal var total = 0
    private var wordTotal = 0
    /**
     * Result page to request next; page 1 makes getSearchListSuccess clear the old results and
     * read total again.
     */
    internal var page = 1
    private var limit = 20
    private var pageCount = 1
    /**
     * Zero means suggestion replies are ignored; loadSearchPage stores the page it asked for here.
     */
    private var wordPage = 1
    private var wordLimit = 20
    private var wordPageCount = 1
    /** The term of the search shown, which its later pages keep. */
    private var searchText = ""

    /**
     * Null when the starting intent has no "item" extra; in that case no search runs on open.
     */
    private val mKeyWord: String? by lazy {
        intent.getStringExtra("item")
    }
    /**
     * Newest term sits at index 0; the same list is serialized whole into the cache after each new
     * term.
     */
    internal var mHistoryList: ArrayList<String> = arrayListOf()
    internal val mHistoryAdapter: HistoryListAdapter by lazy {
        HistoryListAdapter(mHistoryList)
    }
    internal var mHotList: ArrayList<String> = arrayListOf()
    private val mHotAdapter: HotListAdapter by lazy {
        HotListAdapter(mHotList)
    }
    internal var mVideoList: ArrayList<VideoBean> = arrayListOf()
    internal val mVideoAdapter: VideoListMoreAdapter by lazy {
        VideoListMoreAdapter(mVideoList)
    }
    internal var mSearchWordList: ArrayList<VideoBean> = arrayListOf()
    private val mSearchWordListAdapter: SearchWordListAdapter by lazy {
        SearchWordListAdapter(mSearchWordList)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initToolbar() {
    }

    override fun initWidget() {
        setStatusBarTransparent(true)
        // 显示返回按钮
        this.showViews(ivBack)

        llSearch.onClick {
            // 点击搜索框，解决软键盘问题
            editSearch.isFocusableInTouchMode = true
            editSearch.requestFocus()
            editSearch.requestFocusFromTouch()
        }

        ivClear.onClick {
            // 清除输入框内容
            editSearch.setText("")
        }
        ivBack.onClick {
            // 点击返回
            finish()
        }
        llSearch.onClick {
            // 点击搜索
            doSearch()
        }

        ivClear.onClick {
            // 清除输入框内容
            editSearch.setText("")
        }

        // Shows the clear icon only while the box holds text, so it hides again once ivClear
        // empties the box.
        editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val content = editSearch.text.toString()
                ivClear.visibility = if (content.isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence, st: Int, c: Int, a: Int) {
            }

            override fun onTextChanged(s: CharSequence, st: Int, b: Int, c: Int) {
            }
        })

        // Only the keyboard's search action is consumed; any other action returns false and gets
        // the editor's default handling.
        editSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                hideKeyboard()
                true
            } else false
        }

        // 初始化历史结果流式布局
        val flexboxLayoutManager = FlexboxLayoutManager(this).apply {
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.STRETCH
        }
        rvHistoryList.layoutManager = flexboxLayoutManager
        mHistoryAdapter.setOnItemClickListener(this@SearchResultActivity)
        rvHistoryList.adapter = mHistoryAdapter
        // Clears the list, hides the history section and empties the cached string, so the next
        // initWidget finds no history to restore.
        ivClearHistory.onClick {
            // 清空历史搜索
            doAsync {
                uiThread {
                    mHistoryList.clear()
                    mHistoryAdapter.notifyDataSetChanged()
                    hideViews(llHistory)
                    // 清除历史缓存
                    JsonCachePrefs.jsonSearchHistoryList = ""
                }
            }
        }

        // 初始化热播结果列表
        val gridLayoutManager = GridLayoutManager(this, 2)
        rvHotList.layoutManager = gridLayoutManager
        mHotAdapter.setOnItemClickListener(this@SearchResultActivity)
        rvHotList.adapter = mHotAdapter

        // Only a non-empty cached string is parsed, as a JSON list of strings; the history section
        // shows only if at least one term came back.
        mHistoryList.clear()
        if (JsonCachePrefs.jsonSearchHistoryList.isNotEmpty()) {
            mHistoryList.addAll(Gson().fromJson(JsonCachePrefs.jsonSearchHistoryList, object : TypeToken<List<String>>(){}.type))
        }
        mHistoryAdapter.notifyDataSetChanged()
        if (mHistoryList.size > 0) {
            this.showViews(llHistory)
        } else {
            this.hideViews(llHistory)
        }

        // 初始化视频结果列表
        val manager = GridLayoutManager(this, 3)
        // The adapter shows this layout while mVideoList is empty.
        mVideoAdapter.setEmptyView(layoutInflater.inflate(R.layout.layout_empty, null))
        rvVideoList.layoutManager = manager
        mVideoAdapter.setOnItemClickListener(this@SearchResultActivity)
        mVideoAdapter.loadMoreModule.apply {
            //自定义的加载更多
            loadMoreView = CinemaLoadMoreView()
            // Example: total 45 and 40 held, so page 2 becomes 3 and is fetched; once 45 are held,
            // the footer shows the end instead of fetching.
            setOnLoadMoreListener {
                if (mVideoList.size < total) {
                    page += 1
                    getVideoList()
                } else {
                    //显示没有更多数据
                    mVideoAdapter.loadMoreModule.loadMoreEnd()
                }
            }
            // Load-more fires when scrolling reaches the end, and the footer cannot be tapped once
            // it shows the end.
            isAutoLoadMore = true
            enableLoadMoreEndClick = false
        }
        rvVideoList.adapter = mVideoAdapter

        // 输入联想
        rvSearchWordList.layoutManager = LinearLayoutManager(this)
        mSearchWordListAdapter.setOnItemClickListener(this@SearchResultActivity)
        rvSearchWordList.adapter = mSearchWordListAdapter
        // Added after the clear-icon watcher, so both run on each edit.
        editSearch.addTextChangedListener(SearchResultTextWatcher(this))

        // Hot terms load first; a term passed in the intent then fills the box and runs a search.
        refreshData()
        // A term handed over by SearchActivity is searched at once.
        mKeyWord?.let { editSearch.setText(it); doSearch() }
    }

    /**
     * Storing a non-zero page here lets the matching suggestion reply be shown.
     */
    internal fun loadSearchPage(page: Int) {
        wordPage = page
        mPresenter.getSearchWordList(editSearch.text.toString(), page)
    }

    /**
     * Hides the keyboard, records the term in history and fetches page 1; an empty box only shows
     * a toast.
     */
    internal fun doSearch() {
        hideKeyboard()
        // Suggestions that arrive after this search are not shown.
        wordPage = 0

        if (editSearch.text.isNotEmpty()) {
            // 把搜索文本保存至历史列表缓存
            if (!mHistoryList.contains(editSearch.text.toString())) {
                mHistoryList.add(0, editSearch.text.toString())
                mHistoryAdapter.notifyDataSetChanged()
                // 保存缓存
                Gson().toJson(mHistoryList).apply {
                    JsonCachePrefs.jsonSearchHistoryList = this
                }
            }

            // Resetting to 1 makes the reply replace the old results instead of adding to them.
            page = 1
            searchText = editSearch.text.toString()
            // 下面为搜索视频列表
            getVideoList()
        } else {
            ToastUtils.showPlainShort("请输入关键字")
        }
    }

    internal fun getVideoList() {
        // Later pages keep the searched term, even if the box was edited since.
        mPresenter.getSearchList(searchText, page)
    }

    private fun refreshData() {
        // 加载热播结果列表
        mPresenter.getHotList()
    }

    /**
     * Shows the results and hides hot terms, history and suggestions. Page 1 replaces the list,
     * later pages add to it, and an empty page ends load-more.
     */
    override fun getSearchListSuccess(data: SearchListBean) {
        hideLoading()
        // 显示结果列表
        this.showViews(rvVideoList)
        // 隐藏热播
        this.hideViews(llHot)
        // 隐藏历史记录
        this.hideViews(llHistory)
        this.hideViews(rvSearchWordList)

        // Load-more is turned back on for every reply, including replies for later pages.
        mVideoAdapter.loadMoreModule.isEnableLoadMore = true
        // 加载数据
        if (page == 1) {
            pageCount = data.pageCount!!
            total = data.total!!
            // 清空原始数据
            mVideoList.clear()
        }

        if (data.list != null && data.list!!.isNotEmpty()) {
            // 添加更多数据
            mVideoList.addAll(data.list!!)
            mVideoAdapter.notifyDataSetChanged()

            // 完成本次加载
            mVideoAdapter.loadMoreModule.loadMoreComplete()
        } else {
            mVideoAdapter.notifyDataSetChanged()
            // 显示没有更多数据
            mVideoAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Drops the reply once a search has set wordPage to 0, or if the box is empty, so late replies
     * do not cover the results. Otherwise the list is replaced and only suggestions are shown.
     */
    override fun getSearchWordListSuccess(data: SearchListBean) {
        if (wordPage == 0 || editSearch.text.isEmpty()) return
        mSearchWordList.clear()
        data.list?.let { mSearchWordList.addAll(it) }
        // The adapter is given the text in the box now, not the text the request was sent with.
        mSearchWordListAdapter.setKeywords(editSearch.text.toString())
        mSearchWordListAdapter.notifyDataSetChanged()
        this.showViews(rvSearchWordList)
        this.hideViews(llHot)
        this.hideViews(llHistory)
        this.hideViews(rvVideoList)
    }

    /**
     * Example: page 3 fails, page drops back to 2, and the next load-more raises it to 3 again;
     * page 1 is never lowered.
     */
    override fun getSearchListFail(message: String) {
        hideLoading()
        // 本次加载失败
        mVideoAdapter.loadMoreModule.isEnableLoadMore = true
        // The failed page was not loaded, so the footer's retry asks for it again.
        if (page > 1) page--
        mVideoAdapter.loadMoreModule.loadMoreFail()
    }

    override fun showErrorMsg(msg: String) {
        hideLoading()
        ToastUtils.showPlainShort(msg)
    }

    /**
     * A suggestion's vod_name becomes the search term, and the full search then runs on it.
     */
    override fun onItemClick(data: VideoBean, position: Int) {
        editSearch.setText(data.vod_name!!)
        doSearch()
    }

    override fun onItemClick(data: String, position: Int) {
        editSearch.setText(data)
        doSearch()
    }

    /**
     * The hot terms come as one comma-separated string and are split into separate items for the
     * grid.
     */
    override fun getHotListSuccess(data: HotListBean) {
        mHotList.clear()
        mHotList.addAll(data.data!!.keys!!.split(","))
        mHotAdapter.notifyDataSetChanged()
    }

    /**
     * Opens the detail screen for the tapped result, passing its vod_id and type_id along with
     * fixed INDEX, POSITION and Source values.
     */
    override fun onVideoItemClick(data: VideoBean, position: Int) {
        val intent = Intent(this, VideoDetailActivity::class.java)
        intent.putExtra("id", data.vod_id)
        intent.putExtra("TYPEID", data.type_id)
        intent.putExtra("INDEX", 1)
        intent.putExtra("POSITION", 0)
        intent.putExtra("Source", "")
        startActivity(intent)
    }

    /**
     * A hot term is searched just like typed text, so it also goes into history.
     */
    override fun onHotItemClick(data: String, position: Int) {
        editSearch.setText(data)
        doSearch()
    }
}
