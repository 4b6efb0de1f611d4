/*
 * Shows a paged, three-column grid of videos for one navigation category, with a header of up to
 * four filter tab rows (type, area, language, year) built from comma-separated strings. The
 * category comes from the NavBean that newInstance stores in the arguments. initWidget wires the
 * refresh, scroll, load-more and header logic. Each reload goes through onRefresh, which asks the
 * presenter for the current page using the selected filters. The presenter answers through
 * getVideoListSuccess or showErrorMsg, which update the shared videoList and the load-more footer.
 */
package com.solrinex.htjc.ui.main.fragment

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.angcyo.tablayout.DslTabLayout
import com.cyvevo.cinema.base.BaseInjectFragment
import com.cyvevo.cinema.model.NavBean
import com.cyvevo.cinema.model.NavExtendBean
import com.cyvevo.cinema.model.VideoBean
import com.cyvevo.cinema.model.VideoListBean
import com.cyvevo.cinema.mvp.contract.IndexVideoContract
import com.cyvevo.cinema.mvp.presenter.IndexVideoPresenter
import com.cyvevo.cinema.ui.index.adapter.VideoListMoreAdapter
import com.cyvevo.cinema.ui.main.VideoDetailActivity
import com.cyvevo.cinema.utils.dp2px
import com.cyvevo.cinema.utils.showTS
import com.cyvevo.cinema.widget.loadmore.CinemaLoadMoreView
import kotlinx.android.synthetic.main.fragment_index_video.*
import com.cyvevo.cinema.R
import org.jetbrains.anko.sdk27.coroutines.onClick
import java.io.Serializable

class IndexVideoFragment : BaseInjectFragment<IndexVideoPresenter>(), IndexVideoContract.View,
    SwipeRefreshLayout.OnRefreshListener,
    VideoListMoreAdapter.OnItemClickListener {
    /**
     * One-based page number sent with each request. It is set back to 1 on every refresh and
     * stepped back by one when a later page fails.
     */
    internal var page = 1
    private val limit = 20
    /**
     * Filled only when the first page arrives.
     */
    private var pageCount = 1
    internal var total = 0

    /**
     * Labels used as the first tab of each filter row and as the summary text when nothing is
     * selected in that row.
     */
    internal var defaultClazz = "全部类型"
    internal var defaultArea = "全部地区"
    internal var defaultLang = "全部语种"
    internal var defaultYear = "全部年份"

    private var typeId = ""
    /**
     * Currently chosen filter values, passed as-is to the presenter; a blank value means that row
     * has no filter.
     */
    internal var selectedClazz = ""
    internal var selectedArea = ""
    internal var selectedLang = ""
    internal var selectedYear = ""
    internal var mInitClazz = true
    internal var mInitArea = true
    internal var mInitLang = true
    internal var mInitYear = true
    /**
     * The adapter wraps this same list, so getVideoListSuccess changes it in place and then
     * notifies the adapter.
     */
    internal var videoList = ArrayList<VideoBean>()
    internal val adapter: VideoListMoreAdapter by lazy {
        VideoListMoreAdapter(videoList)
    }
    /**
     * Reads the "Bean" argument written by newInstance; the cast throws if the fragment was
     * created without that argument.
     */
    private val navBean: NavBean by lazy {
        arguments?.getSerializable("Bean") as NavBean
    }
    /**
     * Assigned in initWidget before addHeadView runs, which reads it; calling addHeadView earlier
     * would throw.
     */
    private lateinit var navExtendBean: NavExtendBean
    private var headView: View? = null
    private var headerLayout: LinearLayout? = null
    private var clazzTab: DslTabLayout? = null
    private var areaTab: DslTabLayout? = null
    private var langTab: DslTabLayout? = null
    private var yearTab: DslTabLayout? = null

    /**
     * Inflates the filter header, fills each tab row from navExtendBean and attaches the header to
     * the adapter. A row whose source string is null or blank is hidden.
     */
    private fun addHeadView() {
        val layoutInflater = activity!!.layoutInflater
        headView = layoutInflater.inflate(
            R.layout.layout_index_video_header,
            rvIndexVideoList.parent as ViewGroup, false
        )
        headerLayout = headView?.findViewById<LinearLayout>(R.id.llIndexVideoHeader)
        clazzTab = headView?.findViewById<DslTabLayout>(R.id.ctlClazz)
        clazzTab!!.setTabEnableSelectorMode(false)
        areaTab = headView?.findViewById<DslTabLayout>(R.id.ctlArea)
        areaTab!!.setTabEnableSelectorMode(false)
        langTab = headView?.findViewById<DslTabLayout>(R.id.ctlLang)
        langTab!!.setTabEnableSelectorMode(false)
        yearTab = headView?.findViewById<DslTabLayout>(R.id.ctlYear)
        yearTab!!.setTabEnableSelectorMode(false)
        // 类型
        if (navExtendBean.clazz.isNullOrBlank()) {
            gone(clazzTab!!)
        } else {
            // For example, "动作,喜剧" becomes ["全部类型", "动作", "喜剧"]: three tabs where index 0 stands
            // for no filter, so tab indices line up with list positions.
            val clazzList = ArrayList<String>()
            clazzList.add(defaultClazz)
            clazzList.addAll(navExtendBean.clazz!!.split(","))
            for (i in clazzList.indices) {
                val textView = TextView(context)
                textView.text = clazzList[i]
                textView.setPadding(
                    26f.dp2px(), 5f.dp2px(), 26f.dp2px(),
                    5f.dp2px()
                )
                textView.gravity = Gravity.CENTER_VERTICAL
                clazzTab!!.addView(textView)
            }
            // The configurer gets this fragment and the same list it was built from, so a tab
            // index can be mapped back to its label.
            clazzTab?.configTabLayoutConfig(ClazzTabConfigurer(this, clazzList))
            visible(clazzTab!!)
        }
        // 地区
        if (navExtendBean.area.isNullOrBlank()) {
            gone(areaTab!!)
        } else {
            val areaList = ArrayList<String>()
            areaList.add(defaultArea)
            areaList.addAll(navExtendBean.area!!.split(","))
            for (i in areaList.indices) {
                val textView = TextView(context)
                textView.text = areaList[i]
                textView.setPadding(
                    26f.dp2px(), 5f.dp2px(), 26f.dp2px(),
                    5f.dp2px()
                )
                textView.gravity = Gravity.CENTER_VERTICAL
                areaTab!!.addView(textView)
            }
            areaTab?.configTabLayoutConfig(AreaTabConfigurer(this, areaList))
            visible(areaTab!!)
        }
        // 语言
        if (navExtendBean.lang.isNullOrBlank()) {
            gone(langTab!!)
        } else {
            val langList = ArrayList<String>()
            langList.add(defaultLang)
            langList.addAll(navExtendBean.lang!!.split(","))
            for (i in langList.indices) {
                val textView = TextView(context)
                textView.text = langList[i]
                textView.setPadding(
                    26f.dp2px(), 5f.dp2px(), 26f.dp2px(),
                    5f.dp2px()
                )
                textView.gravity = Gravity.CENTER_VERTICAL
                langTab!!.addView(textView)
            }
            langTab?.configTabLayoutConfig(LangTabConfigurer(this, langList))
            visible(langTab!!)
        }
        // 年份
        if (navExtendBean.year.isNullOrBlank()) {
            gone(yearTab!!)
        } else {
            val yearList = ArrayList<String>()
            yearList.add(defaultYear)
            yearList.addAll(navExtendBean.year!!.split(","))
            for (i in yearList.indices) {
                val textView = TextView(context)
                textView.text = yearList[i]
                textView.setPadding(
                    26f.dp2px(), 5f.dp2px(), 26f.dp2px(),
                    5f.dp2px()
                )
                textView.gravity = Gravity.CENTER_VERTICAL
                yearTab!!.addView(textView)
            }
            yearTab?.configTabLayoutConfig(YearTabConfigurer(this, yearList))
            visible(yearTab!!)
        }
        // The header goes in after all four rows are built; the adapter shows it above the video
        // items.
        adapter.addHeaderView(headView!!)
    }

    /**
     * Builds the one-line filter summary. For example, with only selectedClazz = "喜剧" it gives "喜剧
     * · 全部地区 · 全部语种 · 全部年份 ".
     */
    internal fun changeNavType() {
        var navTypeName = ""
        // 类型
        navTypeName += if (selectedClazz.isNotBlank()) "${selectedClazz} " else "全部类型 "
        // 地区
        navTypeName += if (selectedArea.isNotBlank()) "· ${selectedArea} " else "· 全部地区 "
        // 语种
        navTypeName += if (selectedLang.isNotBlank()) "· ${selectedLang} " else "· 全部语种 "
        // 年份
        navTypeName += if (selectedYear.isNotBlank()) "· ${selectedYear} " else "· 全部年份 "
        tvNavType.text = navTypeName
    }

    /**
     * Resets to the first page before reloading, so the list is cleared when the response arrives.
     */
    private fun refreshData() {
        page = 1
        onRefresh()
    }

    override fun initWidget() {
        // The category must carry both a type id and extension data; !! throws if either is null.
        typeId = navBean.type_id!!
        navExtendBean = navBean.type_extend!!
        // Shows the spinner at once; the first request is sent from onResume or
        // setUserVisibleHint, not here.
        sflIndexVideoList.isRefreshing = true
        sflIndexVideoList.setOnRefreshListener { page = 1; onRefresh() }
        changeNavType()

        val layoutManager = GridLayoutManager(context, 3)
        rvIndexVideoList.layoutManager = layoutManager
        rvIndexVideoList.setOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 列表滚动到顶部时才允许下拉刷新
                val top = if (recyclerView.childCount == 0) {
                    0
                } else recyclerView.getChildAt(0).top
                sflIndexVideoList.isEnabled = top >= 0
                val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
                // llTopType is hidden in both branches; only the go-to-top button changes, and it
                // shows once the first item has scrolled away.
                if (firstVisibleItem == 0) {
                    gone(llTopType)
                    gone(ivGoTop)
                } else {
                    gone(llTopType)
                    visible(ivGoTop)
                }

            }
        })
        adapter.setOnItemClickListener(this)
        //加载更多的视图
        adapter.loadMoreModule.loadMoreView = CinemaLoadMoreView()
        //监听加载
        adapter.loadMoreModule.setOnLoadMoreListener(IndexLoadMoreListener(this))
        // Loads the next page when the user reaches the end. Tapping the "no more data" footer
        // does nothing.
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.enableLoadMoreEndClick = false
        rvIndexVideoList.adapter = adapter
        // Jumps to the top without smooth scrolling.
        ivGoTop.onClick {
            rvIndexVideoList.scrollToPosition(0)
        }
        // 添加header
        addHeadView()
    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_index_video
    }

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    /**
     * Sends whatever page currently holds, so callers set page before calling; refreshData and the
     * swipe listener both set it to 1.
     */
    override fun onRefresh() {
        //重新加载
        showLoading()
        mPresenter.getVideoList(page, typeId, selectedClazz, selectedArea, selectedLang, selectedYear)
    }

    /**
     * Reloads page 1 on every resume while the fragment is marked visible, for example when
     * returning from the detail screen.
     */
    override fun onResume() {
        super.onResume()
        if (userVisibleHint) {
            refreshData()
        }
    }

    /**
     * Supports pager-style visibility: becoming visible while already resumed triggers a page-1
     * reload through onResume, and becoming hidden calls onPause.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            if (isResumed) {
                onResume()
            }
        } else {
            if (!isVisibleToUser) {
                onPause()
            }
        }
    }

    /**
     * Stops both loading indicators and re-enables load-more, so the footer can switch into its
     * failed state.
     */
    override fun showErrorMsg(msg: String) {
        // 隐藏动画
        hideLoading()
        showTS(msg)
        // 关闭刷新
        sflIndexVideoList.isRefreshing = false
        // 重新加载
        adapter.loadMoreModule.isEnableLoadMore = true
        // The failed page was not loaded, so the footer's retry asks for it again.
        if (page > 1) page--
        adapter.loadMoreModule.loadMoreFail()
    }


    /**
     * On page 1 it stores the totals and clears the old items before appending; later pages only
     * append. For example, if page 1 returns 20 items the list is replaced and the footer
     * completes, and if a later page returns an empty or null list the footer shows the end.
     */
    override fun getVideoListSuccess(data: VideoListBean) {
        // 隐藏动画
        hideLoading()
        // 关闭刷新
        sflIndexVideoList.isRefreshing = false
        // 重新加载
        adapter.loadMoreModule.isEnableLoadMore = true
        if (page == 1) {
            //加载第一页的时候，要设置一下总页数
            pageCount = data.pageCount!!
            // !! requires the first page to carry both pageCount and total.
            total = data.total!!
            videoList.clear()
        }
        val list = data.list
        if (list != null && list.isNotEmpty()) {
            videoList.addAll(list)
            adapter.notifyDataSetChanged()
            adapter.loadMoreModule.loadMoreComplete()
        } else {
            adapter.notifyDataSetChanged()
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Only the video id and type id come from the clicked item; the other extras are fixed values.
     */
    override fun onVideoItemClick(data: VideoBean, position: Int) {
        // 跳转到详情
        val intent = Intent(context, VideoDetailActivity::class.java)
        intent.putExtra("id", data.vod_id)
        intent.putExtra("TYPEID", data.type_id)
        intent.putExtra("INDEX", 1)
        intent.putExtra("POSITION", 0)
        intent.putExtra("Source", "")
        startActivity(intent)
    }

    companion object {
        /**
         * Casts the bean to Serializable and stores it under "Bean", the key navBean reads; a null
         * bean makes that cast throw.
         */
        fun newInstance(bean: NavBean?): IndexVideoFragment {
            val args = Bundle()
            args.putSerializable("Bean", bean as Serializable)
            val fragment = IndexVideoFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
