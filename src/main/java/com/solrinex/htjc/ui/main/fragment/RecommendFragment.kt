/*
 * Shows a pull-to-refresh list of categories with an image banner as its list header. Each refresh
 * asks the presenter for banners. The banner callback fills bannerList and the banner widget, then
 * requests categories. The category callback refills categoryList, which the adapter shares, and
 * stops the spinner. Banner and video taps open the detail screen with identical extras, and
 * category taps open the list screen.
 */
package com.solrinex.htjc.ui.main.fragment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.bingoogolapple.bgabanner.BGABanner
import com.bumptech.glide.Glide
import com.cyvevo.cinema.base.BaseInjectFragment
import com.cyvevo.cinema.model.BannerBean
import com.cyvevo.cinema.model.CategoryBean
import com.cyvevo.cinema.model.CategoryListBean
import com.cyvevo.cinema.model.Options
import com.cyvevo.cinema.model.VideoBean
import com.cyvevo.cinema.mvp.contract.RecommendContract
import com.cyvevo.cinema.mvp.presenter.RecommendPresenter
import com.cyvevo.cinema.ui.index.adapter.RecommendAdapter
import com.cyvevo.cinema.ui.main.VideoDetailActivity
import com.cyvevo.cinema.ui.main.VideoListActivity
import com.cyvevo.cinema.utils.ToastUtils
import kotlinx.android.synthetic.main.fragment_recommend.*
import com.cyvevo.cinema.R

class RecommendFragment : BaseInjectFragment<RecommendPresenter>(), RecommendContract.View, SwipeRefreshLayout.OnRefreshListener, BGABanner.Adapter<ImageView, String>, BGABanner.Delegate<ImageView, String>, RecommendAdapter.OnItemClickListener {


    override fun onBannerItemClick(banner: BGABanner?, view: ImageView?, model: String?, position: Int) {
        // The position indexes bannerList directly, which works because getBannerSuccess hands the
        // banner its URLs in the same order as bannerList.
        val data = bannerList[position]
        var intent = Intent(context, VideoDetailActivity::class.java)
        intent.putExtra("id", data.vod_id)
        intent.putExtra("TYPEID", data.type_id)
        intent.putExtra("INDEX", 1)
        intent.putExtra("POSITION", 0)
        intent.putExtra("Source", "")
        startActivity(intent)
    }
    private var headView: View? = null
    private var mBanner: BGABanner? = null
    private var bannerList: ArrayList<VideoBean> = ArrayList()

    /**
     * The adapter keeps this exact categoryList instance, so the list must be cleared and refilled
     * in place; assigning a new list would leave the adapter showing the old one.
     */
    private val mAdapter: RecommendAdapter by lazy {
        RecommendAdapter(categoryList)
    }

    private var categoryList :ArrayList<CategoryBean> = ArrayList()

    override fun getLayoutId() = R.layout.fragment_recommend

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun getNoticeSuccess(data: Options) {

    }

    override fun getBannerSuccess(datas: BannerBean) {
        bannerList.clear()
        //加载轮播图
        datas.list?.let {
            if (it.isNotEmpty()) {
                bannerList.addAll(it)
                // urls and titles are built in step, so entry i of each belongs to bannerList[i].
                val urls: MutableList<String> = ArrayList()
                val titles: MutableList<String> = ArrayList()
                for (item in it) {
                    urls.add(item.vod_pic!!)
                    titles.add(item.vod_name!!)
                }
                //设置数据
                mBanner?.setData(urls,titles)
            }
        }
        // No banners empties the banner too, so its positions keep matching bannerList.
        if (bannerList.isEmpty()) mBanner?.setData(ArrayList<String>(), ArrayList<String>())
        // Categories are requested only after a banner response arrives, so each refresh starts with
        // the banner.
        mPresenter.loadCategoryList()
    }

    override fun getCategorySuccess(data: CategoryListBean) {
        // Stops the spinner started by initWidget or by a swipe, ending the refresh chain that
        // began in onRefresh.
        sflGoodList.isRefreshing = false
        categoryList.clear()
        if (data.list != null && data.list!!.isNotEmpty()) {
            categoryList.addAll(data.list!!)
        } else {
            // An empty or null category list also removes the banner header from the adapter.
            mAdapter.removeHeaderView(headView!!)
        }
        mAdapter.notifyDataSetChanged()

    }

    /**
     * Stopping the spinner here lets the user pull again after a failed banner or category
     * request.
     */
    override fun showErrorMsg(msg: String) {
        hideLoading()
        ToastUtils.showToast(msg)
        sflGoodList.isRefreshing = false
    }

    override fun initWidget() {
        // The spinner is shown straight away and stays until a category or error response arrives.
        sflGoodList.isRefreshing = true
        sflGoodList.setOnRefreshListener(this)
        val layoutManager = LinearLayoutManager(context)
        mAdapter.setEmptyView(this.layoutInflater.inflate(R.layout.layout_empty, null))
        rvGoodList.layoutManager = layoutManager
        rvGoodList.setOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // A top of 0 or more means the first child is fully in view. For example, a top of
                // -40 after scrolling disables swipe-to-refresh, so a downward drag scrolls the
                // list back. An empty list counts as 0 and keeps refresh enabled.
                val topRowVerticalPosition =
                    if (recyclerView.childCount == 0) 0 else recyclerView.getChildAt(0).top
                sflGoodList.isEnabled = topRowVerticalPosition >= 0
            }
        })
        mAdapter.setOnItemClickListener(this)
        rvGoodList.adapter = mAdapter
        // the header is added only after the adapter has been attached
        addHeadView()
    }

    private fun addHeadView() {
        // Passing the parent with attachToRoot false gives the header that parent's layout params
        // without adding it there; the adapter places it.
        headView = activity!!.layoutInflater.inflate(
            R.layout.layout_recommend_header, rvGoodList.parent as ViewGroup, false
        )
        //在添加头部前先绑定数据
        mBanner = headView?.findViewById(R.id.banner);
        // Adapter and delegate are set before any data arrives, so every later setData is drawn
        // through fillBannerItem and taps reach onBannerItemClick.
        mBanner?.setAdapter(this);
        mBanner?.setDelegate(this);
        mAdapter.addHeaderView(headView!!)
    }

    private fun refreshData() {
        onRefresh()
    }

    override fun onRefresh() {
        mPresenter.getBanner()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes only while this fragment is the visible page, so hidden pages do not load.
        if (userVisibleHint) {
            refreshData()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Becoming visible while already resumed reruns onResume, which refreshes. If the hint
        // arrives before resume, the later onResume does it instead. Becoming hidden runs onPause.
        if (isVisibleToUser && isResumed) {
            onResume()
        } else if (!isVisibleToUser) {
            onPause()
        }
    }

    override fun fillBannerItem(
        banner: BGABanner?,
        itemView: ImageView?,
        model: String?,
        position: Int
    ) {
        // model is one entry of the urls list passed to setData, so this loads that banner's
        // picture.
        Glide.with(this).load(model).into(itemView!!)
    }

    override fun onItemClick(data: CategoryBean, position: Int) {
        var intent = Intent(context, VideoListActivity::class.java)
        intent.putExtra("id", data.type_id)
        intent.putExtra("Name", data.type_name)
        startActivity(intent)
    }

    override fun onVideoItemClick(data: VideoBean, position: Int) {
        // These extras match onBannerItemClick, so either path opens the detail screen the same
        // way.
        var intent = Intent(context, VideoDetailActivity::class.java)
        intent.putExtra("id", data.vod_id)
        intent.putExtra("TYPEID", data.type_id)
        intent.putExtra("INDEX", 1)
        intent.putExtra("POSITION", 0)
        intent.putExtra("Source", "")
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
