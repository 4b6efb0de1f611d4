/*
 * Shows one video's detail screen and plays its episodes in the embedded AGVideo player.
 * refreshData asks the presenter for the detail and a related list. The detail callbacks pick a
 * source, split its "#"-separated episode list into the tab strip, the episode dialog and
 * episodeList, then rebuild the three bottom dialogs. To play an episode, the code takes the text
 * after "$" in its entry and either sends parse_url plus that text to parseVideo, which answers in
 * getVideoParseSuccess, or calls playVideo directly. The flags isInit and isNewInit are shared
 * across these paths: they gate auto-play after a detail load, and they choose between a full
 * player setup with a resume seek and a plain setUp. History is saved in onDestroy and
 * onNewIntent, and ScreenRotateUtils callbacks switch fullscreen.
 */
package com.cyvevo.cinema.ui.main

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.JZDataSource
import cn.jzvd.Jzvd
import com.angcyo.tablayout.DslTabLayout
import com.cyvevo.cinema.App
import com.cyvevo.cinema.R
import com.cyvevo.cinema.base.BaseInjectActivity
import com.cyvevo.cinema.mvp.contract.VideoDetailContract
import com.cyvevo.cinema.mvp.contract.VideoDetailPresenter
import com.cyvevo.cinema.model.VideoBean
import com.cyvevo.cinema.model.VideoDataBean
import com.cyvevo.cinema.model.VideoListBean
import com.cyvevo.cinema.model.VideoParseBean
import com.cyvevo.cinema.model.VideoSourseBean
import com.cyvevo.cinema.ui.index.adapter.VideoListAdapter
import com.cyvevo.cinema.ui.main.adapter.VideoItemAdapter
import com.cyvevo.cinema.ui.main.adapter.VideoSourceAdapter
import com.cyvevo.cinema.utils.DateUtils
import com.cyvevo.cinema.utils.DensityUtils
import com.cyvevo.cinema.utils.HistoryUtils
import com.cyvevo.cinema.utils.ScreenRotateUtils
import com.cyvevo.cinema.utils.StringUtils
import com.cyvevo.cinema.utils.ToastUtils
import com.cyvevo.cinema.widget.BigUIChangeAG.AGEpisodeEntity
import com.cyvevo.cinema.widget.BigUIChangeAG.AGVideo
import com.cyvevo.cinema.widget.BigUIChangeAG.popup.VideoEpisodePopup
import com.cyvevo.cinema.widget.BigUIChangeAG.popup.VideoSpeedPopup
import com.cyvevo.cinema.widget.BigUIChangeAG.view.LoadingView
import com.cyvevo.cinema.widget.media.FullscreenPlayer
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * 视频详情页
 */
class VideoDetailActivity :
    BaseInjectActivity<VideoDetailPresenter>(),
    VideoDetailContract.View,
    AGVideo.JzVideoListener,
    ScreenRotateUtils.OrientationChangeListener,
    VideoListAdapter.OnItemClickListener,
    VideoSpeedPopup.SpeedChangeListener,
    VideoEpisodePopup.EpisodeClickListener {

    //当前视频
    internal lateinit var mVideoBean: VideoBean
    //当前视频选中源
    private var mVideoSourse: VideoSourseBean? = null
    //当前视频源数据
    private var mJzDataSource: JZDataSource? = null
    //当前视频播放到的位置
    private var mCurPosition: Long = 0

    //信息弹窗
    var infoDialog: Dialog? = null
    /**
     * Views of the info dialog, looked up again each time initInfoDialog rebuilds it; they stay
     * null until a detail response has arrived.
     */
    var ivInfoClose: ImageView? = null
    var tvVideoTitle: TextView? = null
    var tvDirector: TextView? = null
    var tvActor: TextView? = null
    var tvClass: TextView? = null
    var tvArea: TextView? = null
    var tvBlurb: TextView? = null
    //选集弹窗
    var itemDialog: Dialog? = null
    /**
     * rvVideoItem shows mItemAdapter in a six-column grid inside itemDialog.
     */
    var ivItemClose: ImageView? = null
    var rvVideoItem: RecyclerView? = null
    //播放源弹窗
    var sourseDialog: Dialog? = null
    /**
     * rvVideoSourse lists mSourceAdapter vertically inside sourseDialog.
     */
    var tvSourceClose: TextView? = null
    var rvVideoSourse: RecyclerView? = null

    //倍速popup
    private var videoSpeedPopup: VideoSpeedPopup? = null

    //选集popup
    private var videoEpisodePopup: VideoEpisodePopup? = null

    // 相关推荐列表
    internal var mVideoList = arrayListOf<VideoBean>()
    //视频源列表
    internal var mVideoSourseList = arrayListOf<VideoSourseBean>()
    //视频选集列表
    internal var mVideoItemList = arrayListOf<String>()

    //剧集合集
    internal var episodeList = arrayListOf<AGEpisodeEntity>()

    //是否是新启动的界面
    var isNewInit:Boolean = true

    //首次进入时应该选中源
    var isInit:Boolean = true

    //当前集数
    internal var mCurIndex = 1
    //视频id
    private var mId = "1"
    //视频类型id
    private var mTypeId = "1"

    //视频换源时标记选中播放源
    private var mSource = ""

    /**
     * The adapter is built on mVideoList itself, so getVideoPreferSuccess refreshes it by clearing
     * and refilling that list and then calling notifyDataSetChanged.
     */
    private val mAdapter by lazy {
        VideoListAdapter(mVideoList)
    }

    /**
     * Built on first access with the mCurIndex of that moment, which is why showItemDialog pushes
     * the current index with setSelectIndex before each show.
     */
    private val mItemAdapter by lazy {
        VideoItemAdapter(mCurIndex, mVideoItemList)
    }

    /**
     * Shares mVideoSourseList, which both detail callbacks clear and refill in place before
     * notifying.
     */
    private val mSourceAdapter by lazy {
        VideoSourceAdapter(1, mVideoSourseList)
    }

    /**
     * Either popup may still be null, because speedClick and selectPartsClick create them only on
     * first use; backClick calls this before leaving fullscreen.
     */
    private fun dismissSpeedPopAndEpisodePop() {
        if (videoSpeedPopup != null) {
            videoSpeedPopup!!.dismiss()
        }
        if (videoEpisodePopup != null) {
            videoEpisodePopup!!.dismiss()
        }
    }

    /**
     * 初始化信息弹窗
     */
    private fun initInfoDialog(){
        // A new dialog and new views are built on every call, and the fields are read from
        // mVideoBean, so this must run only after a detail callback has set mVideoBean.
        infoDialog = Dialog(this, R.style.BottomDialogStyle)
        val view = layoutInflater.inflate(R.layout.dialog_video_info, null)
        ivInfoClose = view.findViewById<ImageView>(R.id.ivInfoClose)
        tvVideoTitle = view.findViewById<TextView>(R.id.tvVideoTitle)
        tvDirector = view.findViewById<TextView>(R.id.tvDirector)
        tvActor = view.findViewById<TextView>(R.id.tvActor)
        tvClass = view.findViewById<TextView>(R.id.tvClass)
        tvArea = view.findViewById<TextView>(R.id.tvArea)
        tvBlurb = view.findViewById<TextView>(R.id.tvBlurb)

        ivInfoClose?.onClick {
            infoDialog!!.dismiss()
        }

        tvVideoTitle!!.text = mVideoBean.vod_name
        // Each optional line is hidden when its value is null or blank and is otherwise shown with
        // a label prefix; the blurb is shown without a prefix.
        if (mVideoBean.vod_director.isNullOrBlank()) {
            hideViews(tvDirector!!)
        } else {
            showViews(tvDirector!!)
            tvDirector!!.text = "导演：${mVideoBean.vod_director}"
        }

        if (mVideoBean.vod_actor.isNullOrBlank()) {
            hideViews(tvActor!!)
        } else {
            showViews(tvActor!!)
            tvActor!!.text = "主演：${mVideoBean.vod_actor}"
        }

        if (mVideoBean.vod_class.isNullOrBlank()) {
            hideViews(tvClass!!)
        } else {
            showViews(tvClass!!)
            tvClass!!.text = "类型：${mVideoBean.vod_class}"
        }

        if (mVideoBean.vod_area.isNullOrBlank()) {
            hideViews(tvArea!!)
        } else {
            showViews(tvArea!!)
            tvArea!!.text = "地区：${mVideoBean.vod_area}"
        }

        if (mVideoBean.vod_blurb.isNullOrBlank()) {
            hideViews(tvBlurb!!)
        } else {
            showViews(tvBlurb!!)
            tvBlurb!!.text = mVideoBean.vod_blurb
        }

        infoDialog?.setContentView(view)
        infoDialog?.window?.setGravity(Gravity.BOTTOM)
        // The dialog spans the screen width and is 254dp shorter than the screen. For example, if
        // dp2px returns 762 for 254dp, a 2000px screen gives a height of 1238px.
        val lp = infoDialog?.window?.attributes
        lp?.width = App.instance.screenWidth
        lp?.height = App.instance.screenHeight - DensityUtils.dp2px(this, 254f)// 高度
        infoDialog?.window?.attributes = lp
    }

    /**
     * 初始化选集弹窗
     */
    private fun initItemDialog(){
        // Rebuilt after each detail success, and the click listener is set on the shared
        // mItemAdapter again each time.
        itemDialog = Dialog(this, R.style.BottomDialogStyle)
        val view = layoutInflater.inflate(R.layout.dialog_video_list, null)
        ivItemClose = view.findViewById<ImageView>(R.id.ivItemClose)
        rvVideoItem = view.findViewById<RecyclerView>(R.id.rvVideoItem)
        val layoutManager = GridLayoutManager(this, 6)
        rvVideoItem!!.layoutManager = layoutManager
        mItemAdapter.setOnItemClickListener(object : VideoItemAdapter.OnItemClickListener {
            override fun onItemClick(
                data: String,
                position: Int
            ) {
                // A manual choice clears isInit, so a later detail reload in getVideoDetailSuccess
                // will not auto-play over it.
                isInit = false

                // position is 0-based and mCurIndex is 1-based, so tapping the third cell
                // (position 2) sets mCurIndex to 3.
                mCurIndex = position+1

                // An entry has the form "name$url". If it contains no "$", indexOf returns -1,
                // index becomes 0 and the whole entry is used; "EP1$x/y.mp4" gives "x/y.mp4".
                val index = data.indexOf("$")+1

                val videoUrl = data.substring(index,data.length)

                //显示加载动画
                findViewById<LoadingView>(R.id.loadingPlayer).visibility = View.VISIBLE
                //暂停当前播放
                Jzvd.goOnPlayOnPause()

                // Page links are sent to the parse service with parse_url prefixed, and playback
                // then continues in getVideoParseSuccess; other links play at once.
                if(needParse(videoUrl)){
                    presenter.parseVideo("${mVideoBean.parse_url}$videoUrl")
                }else{
                    playVideo(videoUrl)
                }

                // Disables the player's next button when mCurIndex equals the number of episodes.
                updateNextEnabled(mCurIndex)
                // Moves the tab strip to the same episode as the dialog choice.
                findViewById<DslTabLayout>(R.id.ctlArea).setCurrentItem(position, false)
                itemDialog!!.dismiss()
            }
        })

        rvVideoItem!!.adapter = mItemAdapter
        ivItemClose?.onClick {
            itemDialog!!.dismiss()
        }

        itemDialog?.setContentView(view)
        itemDialog?.window?.setGravity(Gravity.BOTTOM)
        val lp = itemDialog?.window?.attributes
        lp?.width = App.instance.screenWidth
        lp?.height = App.instance.screenHeight - DensityUtils.dp2px(this, 254f)// 高度
        itemDialog?.window?.attributes = lp
    }

    /**
     * 初始化切换源弹窗
     */
    private fun initSourseDialog(){
        sourseDialog = Dialog(this, R.style.BottomDialogStyle)
        val view = layoutInflater.inflate(R.layout.dialog_video_sourse, null)
        tvSourceClose = view.findViewById<TextView>(R.id.tvSourceClose)
        rvVideoSourse = view.findViewById<RecyclerView>(R.id.rvVideoSourse)
        val layoutManager = LinearLayoutManager(this)
        rvVideoSourse!!.layoutManager = layoutManager
        mSourceAdapter.setOnItemClickListener(object : VideoSourceAdapter.OnItemClickListener {
            override fun onItemClick(
                data: VideoSourseBean,
                position: Int
            ) {
                // isNewInit set to true makes the next playVideo or getVideoParseSuccess run the
                // full setUp with FullscreenPlayer, start playback and seek to mCurPosition.
                isInit = false
                isNewInit = true

                sourseDialog?.dismiss()

                findViewById<TextView>(R.id.tvSourse).text = data.name
                // The source url holds episodes separated by "#"; "a$u1#b$u2" gives two entries.
                val split = data.url!!.split("#")

                mVideoItemList.clear()
                mVideoItemList.addAll(split)
                //显示加载动画
                findViewById<LoadingView>(R.id.loadingPlayer).visibility = View.VISIBLE
                //暂停当前播放
                Jzvd.goOnPlayOnPause()

                episodeList.clear()
                findViewById<DslTabLayout>(R.id.ctlArea).removeAllViews()
                // Six tabs share the screen width less 60dp. For example, with a 1080px screen and
                // 180px for 60dp, each tab is 150px square.
                val itemW = (App.instance.screenWidth - DensityUtils.dp2px(this@VideoDetailActivity,60f)) / 6
                findViewById<DslTabLayout>(R.id.ctlArea).setItemWidth(itemW)
                // Each episode gets an AGEpisodeEntity titled with the video name and its number,
                // plus a square numbered tab, built the same way as in getVideoDetailSuccess.
                split.forEachIndexed { index, videoPlayUrl ->
                    val videoPlayName = "${mVideoBean.vod_name}第${index+1}集"

                    val episodeEntity = AGEpisodeEntity(videoPlayUrl,videoPlayName)
                    episodeList.add(episodeEntity)

                    val textView = TextView(this@VideoDetailActivity)
                    textView.text = "${(index+1)}"

                    textView.setBackgroundColor(this@VideoDetailActivity.resources.getColor(R.color.bg_nav))
                    textView.gravity = Gravity.CENTER
                    textView.setPadding(DensityUtils.dp2px(this@VideoDetailActivity,4.5f),DensityUtils.dp2px(this@VideoDetailActivity,5f),DensityUtils.dp2px(this@VideoDetailActivity,4.5f),DensityUtils.dp2px(this@VideoDetailActivity,5f))
                    val layoutParams = DslTabLayout.LayoutParams(itemW,itemW)
                    layoutParams.setMargins(DensityUtils.dp2px(this@VideoDetailActivity,4.5f),DensityUtils.dp2px(this@VideoDetailActivity,5f),DensityUtils.dp2px(this@VideoDetailActivity,4.5f),DensityUtils.dp2px(this@VideoDetailActivity,5f))
                    textView.layoutParams = layoutParams
                    findViewById<DslTabLayout>(R.id.ctlArea).addView(textView)
                }

                // mCurIndex is kept across a source switch, so the same episode number is selected
                // in the new source's list.
                findViewById<DslTabLayout>(R.id.ctlArea).setCurrentItem(mCurIndex-1)
            }
        })
        rvVideoSourse!!.adapter = mSourceAdapter
        tvSourceClose?.onClick {
            sourseDialog!!.dismiss()
        }

        sourseDialog?.setContentView(view)
        sourseDialog?.window?.setGravity(Gravity.BOTTOM)
        val lp = sourseDialog?.window?.attributes
        lp?.width = App.instance.screenWidth
        lp?.height = App.instance.screenHeight - DensityUtils.dp2px(this, 254f)// 高度
        sourseDialog?.window?.attributes = lp
    }


    /**
     * 获取视频详情
     */
    private fun refreshData() {
        // The two requests are independent; their results arrive in getVideoDetailSuccess or
        // getVideoDetailNoPermission, and in getVideoPreferSuccess.
        presenter.getVideoDetail(mId)
        presenter.getVideoPrefer(mTypeId)
    }

    /**
     * 显示影视简介弹窗
     */
    internal fun showInfoDialog() {

        // infoDialog is null until detail data has arrived, so a tap before then does nothing.
        infoDialog?.show()
    }

    /**
     * 显示选集弹窗
     */
    internal fun showItemDialog() {
        // Syncs the adapter's highlighted episode with mCurIndex, which may have changed through
        // tabs, next or the popup since the adapter was built.
        mItemAdapter.setSelectIndex(mCurIndex)
        itemDialog?.show()
    }

    /**
     * 显示源站弹窗
     */
    internal fun showSourseDialog() {
        // Also a no-op until the first detail success has created the dialog.
        sourseDialog?.show()
    }

    /**
     * Leaves fullscreen only when the player exists and is currently fullscreen.
     */
    private fun changeScreenNormal() {
        if (findViewById<AGVideo>(R.id.jzVideoPlayer) != null
            && findViewById<AGVideo>(R.id.jzVideoPlayer).screen == Jzvd.SCREEN_FULLSCREEN) {
            //quit fullscreen
            findViewById<AGVideo>(R.id.jzVideoPlayer).gotoNormalScreen()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_detail
    }

    override fun initToolbar() {

    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun initPresenter() {
        presenter.attachView(this)
    }

    /**
     * onNewIntent also calls this, so the extras are read again from the new intent and the
     * listeners are set again.
     */
    override fun initWidget() {
        setToolbarVisible(false)

        findViewById<LinearLayout>(R.id.llInfo).onClick {
            //影视简介
            showInfoDialog()
        }

        findViewById<LinearLayout>(R.id.llVideoList).onClick {
            //选集
            showItemDialog()
        }

        // INDEX is a 1-based episode number and POSITION a resume offset; they default to 1 and 0.
        mCurIndex = intent.getIntExtra("INDEX", 1)
        mCurPosition = intent.getLongExtra("POSITION", 0)
        mId = intent.getStringExtra("id")
        mTypeId = intent.getStringExtra("TYPEID")
        mSource = intent.getStringExtra("Source")

        // 相关推荐列表
        val layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rvVideoList).layoutManager = layoutManager
        mAdapter.setOnItemClickListener(this)
        findViewById<RecyclerView>(R.id.rvVideoList).adapter = mAdapter

        // This static Jzvd flag marks the Wi-Fi tip as already shown for all players.
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true
        // Stores the resume offset in the player so that it can start from mCurPosition.
        findViewById<AGVideo>(R.id.jzVideoPlayer).seekToInAdvance = mCurPosition
        findViewById<AGVideo>(R.id.jzVideoPlayer)
            .setJzVideoListener(this)
        findViewById<DslTabLayout>(R.id.ctlArea).configTabLayoutConfig(VideoTabLayoutConfigurer(this))

        findViewById<TextView>(R.id.tvSourse).onClick {
            //切换播放源
            showSourseDialog()
        }

        // Requests go out only after the tab strip configurer and the player listener are in
        // place.
        refreshData()

        findViewById<ImageView>(R.id.video_detail_unlock_back).onClick {
            finish()
        }

        // Shows the unlock layer, hides the player and calls vipOrLoginCoroutine.
        findViewById<Button>(R.id.video_detail_unlock_bt).onClick {
            findViewById<RelativeLayout>(R.id.video_detail_unlock_container).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.video_detail_player_container).visibility = View.GONE
            vipOrLoginCoroutine(this@VideoDetailActivity)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Only the pair 99/99 reloads the detail; the related list is not requested again.
        if (requestCode == 99 && resultCode == 99){
            // 返回后重新获取详情
            presenter.getVideoDetail(mId)
        }
    }

    override fun onBackPressed() {
        // Jzvd.backPress returns true when the player consumed the back press itself, for example
        // to leave fullscreen.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The listener is set on the instance tied to applicationContext, the same one onDestroy
        // and onResume use.
        ScreenRotateUtils.getInstance(applicationContext).setOrientationChangeListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nothing is saved while no detail has loaded (the request failed or is still running).
        if (findViewById<AGVideo>(R.id.jzVideoPlayer) != null && ::mVideoBean.isInitialized) {
            // lastTime is the remaining time: a duration of 600000 and a position of 150000 give
            // 450000.
            val duration =
                findViewById<AGVideo>(R.id.jzVideoPlayer).duration.toLong()
            findViewById<AGVideo>(R.id.jzVideoPlayer)
                .currentPositionWhenPlaying

            // 保存历史记录
            mVideoBean.play_index = mCurIndex
            mVideoBean.play_position = findViewById<AGVideo>(R.id.jzVideoPlayer).currentPositionWhenPlaying
            mVideoBean.lastTime = duration-findViewById<AGVideo>(R.id.jzVideoPlayer).currentPositionWhenPlaying
            mVideoBean.source = findViewById<TextView>(R.id.tvSourse).text.toString()
            HistoryUtils.saveHistory(mVideoBean)
        }

        // Releases every Jzvd player, then clears the shared rotation listener that onResume
        // restores.
        Jzvd.releaseAllVideos()
            ScreenRotateUtils.getInstance(applicationContext)
            .setOrientationChangeListener(null)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)

        // The current video's history, once its detail has loaded, is saved before the new intent
        // replaces mId and the other extras. Unlike onDestroy, the source name is not written here.
        findViewById<AGVideo>(R.id.jzVideoPlayer)?.takeIf { ::mVideoBean.isInitialized }?.let {

            // Uses the same index, position and remaining-time values as onDestroy.
            val duration = findViewById<AGVideo>(R.id.jzVideoPlayer).duration.toLong()
            findViewById<AGVideo>(R.id.jzVideoPlayer)
                .currentPositionWhenPlaying

            // 保存历史记录
            mVideoBean.play_index = mCurIndex
            mVideoBean.play_position = findViewById<AGVideo>(R.id.jzVideoPlayer).currentPositionWhenPlaying
            mVideoBean.lastTime = duration-findViewById<AGVideo>(R.id.jzVideoPlayer).currentPositionWhenPlaying

            HistoryUtils.saveHistory(mVideoBean)
        }

        // A reset isInit lets the upcoming detail load auto-select and play the requested episode
        // again.
        isInit = true

        // The old player is released and setIntent runs before initWidget, so initWidget reads the
        // new id, index, position and source.
        Jzvd.releaseAllVideos()
        setIntent(intent)
        initWidget()
    }

    override fun onPause() {
        super.onPause()
        // Rotation updates stop while paused and playback is paused with them; onResume reverses
        // both.
        ScreenRotateUtils.getInstance(this).unregister()
        Jzvd.goOnPlayOnPause()
    }

    override fun onResume() {
        // Playback resumes before super.onResume.
        Jzvd.goOnPlayOnResume()
        super.onResume()
        // onDestroy of a detail screen sets the shared listener to null; a related video loads in
        // this screen (singleTop), so no other detail screen is destroyed above it. With none set,
        // this screen installs itself again here.
        if (ScreenRotateUtils.getInstance(this).getOrientationChangeListener() == null) {
            ScreenRotateUtils.getInstance(applicationContext)
                .setOrientationChangeListener(this)
        }
        // Registration pairs with unregister in onPause, so rotation callbacks arrive only between
        // onResume and onPause.
        ScreenRotateUtils.getInstance(this).register(this)
    }

    override fun orientationChange(orientation: Int) {
        // Acts only when some Jzvd video is current, this player is playing or paused, and it is
        // not in tiny mode.
        if (Jzvd.CURRENT_JZVD != null && (findViewById<AGVideo>(R.id.jzVideoPlayer).state == Jzvd.STATE_PLAYING ||
                    findViewById<AGVideo>(R.id.jzVideoPlayer).state == Jzvd.STATE_PAUSE) &&
            findViewById<AGVideo>(R.id.jzVideoPlayer).screen != Jzvd.SCREEN_TINY) {
            // Angles from 45 to 315 inclusive switch a normal player to fullscreen, and 0 to 44 or
            // above 315 return it to normal. For example, 90 goes fullscreen while 10 or 340 goes
            // back.
            if ((45 <= orientation && 315 >= orientation) &&
                findViewById<AGVideo>(R.id.jzVideoPlayer).screen == Jzvd.SCREEN_NORMAL) {
                changeScreenFullLandscape(ScreenRotateUtils.LANDSCAPE)
            } else if ((orientation in 0..44 || orientation > 315) &&
                findViewById<AGVideo>(R.id.jzVideoPlayer).screen == Jzvd.SCREEN_FULLSCREEN) {
                changeScreenNormal()
            }
        }
    }

    private fun changeScreenFullLandscape(x: Float) {
        // 两次自动全屏之间至少间隔2秒
        if (findViewById<AGVideo>(R.id.jzVideoPlayer) == null || findViewById<AGVideo>(R.id.jzVideoPlayer).screen == Jzvd.SCREEN_FULLSCREEN) return
        // The shared timestamp is updated only when fullscreen is actually entered, so a skipped
        // attempt does not restart the wait.
        val currentTimeMillis = System.currentTimeMillis()
        if (currentTimeMillis - Jzvd.lastAutoFullscreenTime > 2000) {
            findViewById<AGVideo>(R.id.jzVideoPlayer)
                .autoFullscreen(x)
            Jzvd.lastAutoFullscreenTime = currentTimeMillis
        }
    }

    // **************倍速事件***************
    override fun speedClick() {
        // The popup is created once and reused for later taps.
        if (videoSpeedPopup == null) {
            videoSpeedPopup = VideoSpeedPopup(this)
            videoSpeedPopup!!.setSpeedChangeListener(this)
        }
        videoSpeedPopup!!.showAtLocation(window.decorView, Gravity.RIGHT, 0, 0)
    }

    override fun speedChange(speed: Float) {
        changeSpeed(speed)
    }

    override fun backClick() {
        // In fullscreen the popups are closed and the back press goes to Jzvd to leave fullscreen;
        // otherwise the screen closes.
        if (findViewById<AGVideo>(R.id.jzVideoPlayer).screen == Jzvd.SCREEN_FULLSCREEN) {
            //quit fullscreen
            dismissSpeedPopAndEpisodePop()
            Jzvd.backPress()
            return
        } else {
            finish()
        }
    }

    // **************投屏事件***************
    override fun throwingScreenClick() {
        Toast.makeText(this, "投屏", Toast.LENGTH_SHORT).show()
    }

    // **************选集事件***************
    override fun selectPartsClick() {
        // Created once with episodeList; the highlighted episode is refreshed from mCurIndex on
        // every show.
        if (videoEpisodePopup == null) {
            videoEpisodePopup = VideoEpisodePopup(this, episodeList)
            videoEpisodePopup!!.setEpisodeClickListener(this)
        }
        videoEpisodePopup!!.setSelectIndex(mCurIndex)
        videoEpisodePopup!!.showAtLocation(window.decorView, Gravity.RIGHT, 0, 0)
    }

    /**
     * Only the tab is selected here; this method does not start playback itself.
     */
    override fun onEpisodeClickListener(entity: AGEpisodeEntity?, position: Int) {
        //切换选集
        findViewById<DslTabLayout>(R.id.ctlArea).setCurrentItem(position)
    }

    // **************下一集***************
    override fun nextClick() {
        // Since episodeList is 0-based, index-1 equals mCurIndex, the entry after the current one.
        // With mCurIndex 3 this picks episodeList[3], the fourth episode. On the last episode the
        // index is out of range and the exception is swallowed, so nothing happens.
        val index: Int = mCurIndex+1
        try {
            val e: AGEpisodeEntity = episodeList[index-1]
            mJzDataSource = JZDataSource(e.url,e.title)
            findViewById<DslTabLayout>(R.id.ctlArea).setCurrentItem(index-1)
        } catch (ignored: Exception) {
        }
    }

    private fun changeSpeed(speed: Float) {
        // The speed is stored in mJzDataSource.objects wrapped in two arrays. This requires a
        // video to have been set up, because only the play paths assign mJzDataSource.
        val speedArgs = arrayOf<Any>(speed)
        findViewById<AGVideo>(R.id.jzVideoPlayer).mediaInterface.setSpeed(speed)
        mJzDataSource!!.objects = arrayOf<Any>(speedArgs)
        Toast.makeText(this, "正在以${speed}X倍速播放", Toast.LENGTH_SHORT).show()
        findViewById<AGVideo>(R.id.jzVideoPlayer).updateSpeed(speed)
    }

    /**
     * 判断是否为网页链接
     */
    internal fun needParse(url: String): Boolean {
        // Only the text from the last "/" onward is checked, so "x/play/12.html" is a page link
        // and "x/a.m3u8" is not. A url with no "/" gives substring(-1), which throws, and the
        // result is false.
        try {
            val index = url.lastIndexOf("/")
            val newUrl = url.substring(index)
            return newUrl.contains(".html")
        } catch (e: Exception) {
        }
        return false
    }

    /**
     * Hides the loading view and titles the source with the name and the 1-based episode number.
     */
    fun playVideo(url: String) {
        findViewById<LoadingView>(R.id.loadingPlayer).visibility = View.GONE

        val videoPlayName = "${mVideoBean.vod_name} 第${mCurIndex}集"
        mJzDataSource = JZDataSource(url,videoPlayName)
        // The first play after a launch or a source switch does a full setUp with
        // FullscreenPlayer, starts playback and seeks to mCurPosition, then clears isNewInit.
        // Later episodes only call setUp.
        if (isNewInit){
            findViewById<AGVideo>(R.id.jzVideoPlayer)
                .setUp(mJzDataSource, Jzvd.SCREEN_NORMAL, FullscreenPlayer::class.java)
            findViewById<AGVideo>(R.id.jzVideoPlayer).startVideo()
            findViewById<AGVideo>(R.id.jzVideoPlayer).mediaInterface.seekTo(mCurPosition)
            findViewById<AGVideo>(R.id.jzVideoPlayer).seekToInAdvance = mCurPosition

            isNewInit = false
        }else{
            findViewById<AGVideo>(R.id.jzVideoPlayer)
                .setUp(mJzDataSource, Jzvd.SCREEN_NORMAL)
        }
    }

    /**
     * 是否是最后一集
     */
    internal fun updateNextEnabled(position: Int){
        // position is 1-based, so with 12 episodes only position 12 disables the next button.
        if (position == episodeList.size){
            findViewById<AGVideo>(R.id.jzVideoPlayer).setNextEnabled(false)
        }else{
            findViewById<AGVideo>(R.id.jzVideoPlayer).setNextEnabled(true)
        }
    }

    // **************** View ****************

    override fun onItemClick(
        data: VideoBean,
        position: Int
    ) {
        // A recommendation loads in this screen (singleTop, see onNewIntent) at episode 1, position
        // 0. The empty Source selects the first source.
        val intent = Intent(this, VideoDetailActivity::class.java)
        // The new intent reaches onNewIntent, which saves this video's history before loading the
        // recommendation.
        intent.putExtra("id", data.vod_id)
        intent.putExtra("TYPEID", data.type_id)
        intent.putExtra("INDEX", 1)
        intent.putExtra("POSITION", 0)
        intent.putExtra("Source", "")
        startActivity(intent)
    }

    /**
     * Hides the unlock layer and shows the player, the tab strip and their state, undoing
     * getVideoDetailNoPermission.
     */
    override fun getVideoDetailSuccess(data: VideoDataBean) {
        findViewById<RelativeLayout>(R.id.video_detail_unlock_container).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.video_detail_player_container).visibility = View.VISIBLE
        findViewById<TextView>(R.id.video_detail_unlock_item).visibility = View.GONE
        findViewById<DslTabLayout>(R.id.ctlArea).visibility = View.VISIBLE
        // The response must carry data; this and later steps need it to hold vod_url_with_player,
        // vod_time and the selected source's url.
        mVideoBean = data.data!!

        mVideoSourseList.clear()
        mVideoSourseList.addAll(mVideoBean.vod_url_with_player!!)

        // When several source names contain mSource, the loop keeps the last match. If none
        // matches, the first source is selected as for an empty mSource.
        if (mSource != "" && mVideoSourseList.any { it.name.contains(mSource) }){
            for (i in 0 until mVideoSourseList.size){
                if (mVideoSourseList[i].name.contains(mSource)){
                    mVideoSourse = mVideoSourseList[i]

                    findViewById<TextView>(R.id.tvSourse).text = mVideoSourseList[i].name
                }
            }
        }else{
            // An empty mSource, as sent from the recommendation list, or an unmatched one selects
            // the first source.
            // This requires vod_url_with_player to be non-empty.
            mVideoSourse = mVideoSourseList[0]

            findViewById<TextView>(R.id.tvSourse).text = mVideoSourseList[0].name
        }

        findViewById<TextView>(R.id.tvVideoName).text = mVideoBean.vod_name
        findViewById<TextView>(R.id.tvDetailArea).text = mVideoBean.vod_area
        // vod_time is read as seconds and multiplied by 1000 for DateUtils.
        findViewById<TextView>(R.id.tvTime).text = DateUtils.format(mVideoBean.vod_time!!.toLong() * 1000, "yyyy-MM-dd")

        // Episodes come from the selected source's "#"-separated url, in the same form the source
        // dialog splits.
        val split = mVideoSourse!!.url!!.split("#")

        mVideoItemList.clear()
        mVideoItemList.addAll(split)

        episodeList.clear()
        findViewById<DslTabLayout>(R.id.ctlArea).removeAllViews()
        // Uses the same six-per-row sizing as the source dialog, for example 150px tabs on a
        // 1080px screen where 60dp is 180px.
        val itemW = (App.instance.screenWidth - DensityUtils.dp2px(mContext,60f)) / 6
        findViewById<DslTabLayout>(R.id.ctlArea).setItemWidth(itemW)
        split.forEachIndexed { index, videoPlayUrl ->
            val videoPlayName = "${mVideoBean.vod_name}第${index+1}集"

            val episodeEntity = AGEpisodeEntity(videoPlayUrl,videoPlayName)
            episodeList.add(episodeEntity)

            val textView = TextView(this)
            textView.text = "${(index+1)}"

            textView.setBackgroundColor(resources.getColor(R.color.bg_nav))
            textView.gravity = Gravity.CENTER
            textView.setPadding(DensityUtils.dp2px(4.5f),DensityUtils.dp2px(5f),DensityUtils.dp2px(4.5f),DensityUtils.dp2px(5f))
            val layoutParams = DslTabLayout.LayoutParams(itemW,itemW)
            layoutParams.setMargins(DensityUtils.dp2px(4.5f),DensityUtils.dp2px(5f),DensityUtils.dp2px(4.5f),DensityUtils.dp2px(5f))
            textView.layoutParams = layoutParams
            findViewById<DslTabLayout>(R.id.ctlArea).addView(textView)
        }

        // The callback copies the given view's text into video_detail_unlock_item with " >"
        // appended, so tab "3" becomes "3 >". With no selected tab the text is set to null.
        findViewById<DslTabLayout>(R.id.ctlArea).configTabLayoutConfig { onSelectViewChange = { _, views, _, _ ->
            findViewById<TextView>(R.id.video_detail_unlock_item).text = views.firstOrNull()?.let {
                "${(it as TextView).text} >"
            }
        } }

        // All three adapters observe lists refilled in place above or in getVideoPreferSuccess.
        mItemAdapter.notifyDataSetChanged()
        mSourceAdapter.notifyDataSetChanged()
        mAdapter.notifyDataSetChanged()

        // Selects the requested episode; the 1-based mCurIndex maps to a 0-based tab.
        findViewById<DslTabLayout>(R.id.ctlArea).setCurrentItem(mCurIndex-1)

        if (isInit){
            // Auto-play here needs isInit still set, the tab strip on the requested episode and
            // isNewInit already cleared by an earlier full setup.
            if (findViewById<DslTabLayout>(R.id.ctlArea).currentItemIndex+1 == mCurIndex && !isNewInit){
                isInit = false
                // The same "$" rule as the episode dialog; with no "$" the whole entry is used as
                // the url.
                val index = mVideoItemList[mCurIndex-1].indexOf("$")+1

                val videoUrl= mVideoItemList[mCurIndex-1].substring(index,mVideoItemList[mCurIndex-1].length)

                updateNextEnabled(mCurIndex)

                //显示加载动画
                findViewById<LoadingView>(R.id.loadingPlayer).visibility = View.VISIBLE
                //暂停当前播放
                Jzvd.goOnPlayOnPause()

                if(needParse(videoUrl)){
                    presenter.parseVideo("${mVideoBean.parse_url}$videoUrl")
                }else{
                    playVideo(videoUrl)
                }
            }
        }

        // The dialogs are rebuilt last, so they read the new mVideoBean, and their listeners are
        // set on the already refreshed adapters.
        initInfoDialog()
        initItemDialog()
        initSourseDialog()
    }

    /**
     * A null or empty list leaves mVideoList empty and the grid blank.
     */
    override fun getVideoPreferSuccess(data: VideoListBean) {
        mVideoList.clear()
        if (data.list != null && !data.list!!.isEmpty()) {
            mVideoList.addAll(data.list!!)
        }
        mAdapter.notifyDataSetChanged()
    }

    /**
     * The loading view is hidden whether or not parsing produced a url; an empty url only shows a
     * toast.
     */
    override fun getVideoParseSuccess(data: VideoParseBean) {
        findViewById<LoadingView>(R.id.loadingPlayer).visibility = View.GONE

        if (StringUtils.isEmpty(data.url)){
            ToastUtils.showPlainShort("解析异常，请切换线路或返回上一级重新进入")
        }else{
            val videoPlayName = "${mVideoBean.vod_name} 第${mCurIndex}集"
            mJzDataSource = JZDataSource(data.url,videoPlayName)
            // Follows the same first-play versus later-episode rule as playVideo.
            if (isNewInit){
                findViewById<AGVideo>(R.id.jzVideoPlayer)
                    .setUp(mJzDataSource, Jzvd.SCREEN_NORMAL, FullscreenPlayer::class.java)
                findViewById<AGVideo>(R.id.jzVideoPlayer).startVideo()
                findViewById<AGVideo>(R.id.jzVideoPlayer).mediaInterface.seekTo(mCurPosition)
                findViewById<AGVideo>(R.id.jzVideoPlayer).seekToInAdvance = mCurPosition

                isNewInit = false
            }else{
                findViewById<AGVideo>(R.id.jzVideoPlayer)
                    .setUp(mJzDataSource, Jzvd.SCREEN_NORMAL)
            }
        }
    }

    /**
     * The locked layout shows the unlock layer and item label and hides the player and tab strip.
     * Source and episode data are still filled in, but episodeList is left empty and only the info
     * dialog is rebuilt.
     */
    override fun getVideoDetailNoPermission(data: VideoDataBean) {
        findViewById<RelativeLayout>(R.id.video_detail_unlock_container).visibility = View.VISIBLE
        findViewById<RelativeLayout>(R.id.video_detail_player_container).visibility = View.GONE
        findViewById<DslTabLayout>(R.id.ctlArea).visibility = View.GONE
        findViewById<TextView>(R.id.video_detail_unlock_item).visibility = View.VISIBLE

        // As in getVideoDetailSuccess, the response must carry data with vod_url_with_player,
        // vod_time and a url on the chosen source.
        mVideoBean = data.data!!

        mVideoSourseList.clear()
        mVideoSourseList.addAll(mVideoBean.vod_url_with_player!!)

        // Chooses the source by the same rule as getVideoDetailSuccess: the last name containing
        // mSource, or otherwise the first.
        if (mSource != "" && mVideoSourseList.any { it.name.contains(mSource) }){
            for (i in 0 until mVideoSourseList.size){
                if (mVideoSourseList[i].name.contains(mSource)){
                    mVideoSourse = mVideoSourseList[i]

                    findViewById<TextView>(R.id.tvSourse).text = mVideoSourseList[i].name
                }
            }
        }else{
            mVideoSourse = mVideoSourseList[0]

            findViewById<TextView>(R.id.tvSourse).text = mVideoSourseList[0].name
        }

        findViewById<TextView>(R.id.tvVideoName).text = mVideoBean.vod_name
        findViewById<TextView>(R.id.tvDetailArea).text = mVideoBean.vod_area
        findViewById<TextView>(R.id.tvTime).text = DateUtils.format(mVideoBean.vod_time!!.toLong() * 1000, "yyyy-MM-dd")

        val split = mVideoSourse!!.url!!.split("#")

        mVideoItemList.clear()
        mVideoItemList.addAll(split)

        episodeList.clear()

        initInfoDialog()
    }

    /**
     * Hides the base loading state before showing the message as a short toast.
     */
    override fun showErrorMsg(msg: String) {
        hideLoading()
        ToastUtils.showPlainShort(msg)
    }
}
