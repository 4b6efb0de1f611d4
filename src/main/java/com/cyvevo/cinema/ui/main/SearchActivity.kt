/*
 * Runs a search screen with three lists: saved history, hot keywords from the presenter, and live
 * suggestions fetched as the user types. Each edit sends the text to the presenter, and its
 * success callback fills the suggestion list and shows it in place of the hot section. Clearing
 * the text brings history and hot keywords back. Submitting by the search button, the keyboard
 * action or a tap on any list item records a new term at the front of history, writes the whole
 * history as JSON to JsonCachePrefs, and opens SearchResultActivity. onResume clears the box and
 * reloads history from that JSON.
 */
package com.cyvevo.cinema.ui.main

import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.Toast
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
import com.cyvevo.cinema.ui.main.adapter.HistoryListAdapter
import com.cyvevo.cinema.ui.main.adapter.HotListAdapter
import com.cyvevo.cinema.ui.main.adapter.SearchWordListAdapter
import com.cyvevo.cinema.utils.ToastUtils
import kotlinx.android.synthetic.main.activity_search.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.startActivity

class SearchActivity : BaseInjectActivity<SearchPresenter>(), SearchContract.View, HistoryListAdapter.OnItemClickListener
, HotListAdapter.OnItemClickListener, SearchWordListAdapter.OnItemClickListener {
    // The lazy adapter holds this same list object, so the code changes it in place and calls
    // notifyDataSetChanged. Assigning a new list would leave the adapter showing the old one.
    internal var mHistoryList = ArrayList<String>()
    internal val mHistoryAdapter: HistoryListAdapter by lazy { HistoryListAdapter(mHistoryList) }
    internal var mHotList = ArrayList<String>()
    private val mHotAdapter: HotListAdapter by lazy { HotListAdapter(mHotList) }
    internal var mSearchWordList = ArrayList<VideoBean>()
    private val mSearchWordListAdapter: SearchWordListAdapter by lazy { SearchWordListAdapter(mSearchWordList) }

    private var limit: Int=0
    // Sent with each suggestion request; nothing in this class changes it from 1.
    internal var page = 1
    private var pageCount = 20
    private var total = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initToolbar() {

    }

    override fun initWidget() {
        showBackButton(true)
        ivBack.onClick { onBackPressed() }
        llSearch.onClick { doSearch() }
        // Setting empty text runs the empty branch of afterTextChanged, which hides the clear icon
        // and shows history and hot keywords again.
        ivClear.onClick { findViewById<EditText>(R.id.editSearch).setText("") }
        editSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Every non-empty edit sends a request, so typing "abc" sends one for "a", one for
                // "ab" and one for "abc". setText in the item click handlers also triggers a
                // request.
                if (s.toString().isNotEmpty()) {
                    ivClear.visibility = View.VISIBLE
                    llHistory.visibility = View.GONE
                    mPresenter.getSearchWordList(s.toString(), page)
                } else {
                    ivClear.visibility = View.GONE
                    llHistory.visibility = View.VISIBLE
                    show(llHot)
                    hide(rvSearchWordList)
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

        })
        // Returns true for every action, so the editor event is consumed even when it is not
        // IME_ACTION_SEARCH.
        editSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
            }
            true
        }

        //历史搜索
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        //设置主轴排列方式
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        // Wrapping rows let history chips flow left to right and break onto new lines as space
        // runs out.
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.alignItems = AlignItems.STRETCH
        rvHistoryList.layoutManager = flexboxLayoutManager
        mHistoryAdapter.setOnItemClickListener(this)
        rvHistoryList.adapter = mHistoryAdapter

        ivClearHistory.onClick {
            mHistoryList.clear()
            mHistoryAdapter.notifyDataSetChanged()
            hide(llHistory)
            // onResume treats an empty string as no saved history, so the cleared state survives
            // the next resume.
            JsonCachePrefs.jsonSearchHistoryList = ""
            val toast = Toast(this@SearchActivity)
            toast.setGravity(Gravity.CENTER,0,0)

            // Inflates a custom toast layout, using the view found by the toastHistory id in this
            // activity as the root.
            val inflate = layoutInflater.inflate(R.layout.toast_search_history, findViewById<ViewGroup>(R.id.toastHistory))
            toast.duration= Toast.LENGTH_SHORT
            toast.view = inflate
            toast.show()
        }

        //热门搜索
        val gridLayoutManager = GridLayoutManager(this, 2)
        rvHotList.layoutManager = gridLayoutManager
        mHotAdapter.setOnItemClickListener(this)
        rvHotList.adapter = mHotAdapter
        //输入联想
        rvSearchWordList.layoutManager = LinearLayoutManager(this)
        mSearchWordListAdapter.setOnItemClickListener(this)
        rvSearchWordList.adapter = mSearchWordListAdapter
        // The hot list is requested only once, when the widgets are set up, and not on each
        // resume.
        refreshData()


    }

    // The duplicate check compares exact strings. A new term goes to index 0, so history ["b","a"]
    // becomes ["c","b","a"] after searching "c". Searching "a" again leaves the order unchanged
    // but still opens results.
    internal fun doSearch() {

        if (editSearch.text.isNotEmpty()) {
                if (!mHistoryList.contains(editSearch.text.toString())) {
                    mHistoryList.add(0, editSearch.text.toString())
                    mHistoryAdapter.notifyDataSetChanged()
                    val jsonHistoryList = Gson().toJson(mHistoryList)
                    JsonCachePrefs.jsonSearchHistoryList = jsonHistoryList
                }

            openSearchResult()

        } else {
            // Empty input shows a prompt and opens nothing.
            ToastUtils.showPlainShort("请输入关键字")
        }
    }

    override fun initPresenter() {
        mPresenter.attachView(this)

    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun onResume() {
        super.onResume()
        // Clearing the text here also runs the empty branch of the text watcher, which restores
        // the history and hot sections.
        editSearch.setText("")
        // Clearing before loading keeps each resume from adding a second copy of the stored terms.
        mHistoryList.clear()
        if (JsonCachePrefs.jsonSearchHistoryList.isNotEmpty()) {
            val jsonHistoryList = Gson().fromJson<ArrayList<String>>(JsonCachePrefs.jsonSearchHistoryList, object : TypeToken<ArrayList<String>>() {}.type)
            mHistoryList.addAll(jsonHistoryList)
        }
        mHistoryAdapter.notifyDataSetChanged()
        // The history section is shown only when at least one term was loaded.
        if (mHistoryList.size > 0) {
            show(llHistory)
        } else {
            hide(llHistory)
        }
    }

    private fun openSearchResult() {
        // The query reaches SearchResultActivity as the "item" extra.
        startActivity<SearchResultActivity>("item" to editSearch.text.toString())
    }

    private fun refreshData() {
        //刷新
        mPresenter.getHotList()
    }

    override fun getSearchListSuccess(data: SearchListBean) {
    }

    override fun getSearchWordListSuccess(data: SearchListBean) {
        // Drops a response that arrives after the user cleared the box, so suggestions do not
        // reappear over the history view.
        if (editSearch.text.isEmpty()) return
        mSearchWordList.clear()
        // A null list leaves the suggestions empty, but the list is still shown and the hot
        // section still hidden.
        data.list?.let { mSearchWordList.addAll(it) }
        // Passes the current text to the adapter as its keywords.
        mSearchWordListAdapter.setKeywords(editSearch.text.toString())
        mSearchWordListAdapter.notifyDataSetChanged()
        show(rvSearchWordList)
        hide(llHot)
    }

    override fun showErrorMsg(msg: String) {
        hideLoading()
        ToastUtils.showPlainShort(msg)
    }

    override fun getSearchListFail(message: String) {

    }

    override fun getHotListSuccess(data: HotListBean) {
        mHotList.clear()
        // keys is one comma-separated string, so "a,b,c" gives three items. The !! operators throw
        // if data or keys is null.
        mHotList.addAll(data.data!!.keys!!.split(","))
        mHotAdapter.notifyDataSetChanged()
    }

    override fun onItemClick(data: String, position: Int) {
        editSearch.setText(data)
        doSearch()
    }

    override fun onItemClick(data: VideoBean, position: Int) {
        // The suggestion's vod_name becomes the query, and the search runs at once.
        editSearch.setText(data.vod_name )
        doSearch()
    }

    override fun onHotItemClick(data: String, position: Int) {
        editSearch.setText(data)
        doSearch()
    }


}
