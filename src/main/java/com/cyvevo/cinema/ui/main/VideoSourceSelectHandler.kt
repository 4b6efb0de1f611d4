/*
 * Reacts to choosing a video source. It shows the player's loading view and splits the source's
 * url into episodes. It then refills the activity's mVideoItemList and episodeList, one entry per
 * episode, and rebuilds the DslTabLayout with one numbered square tab per episode. Later tab
 * selections look up mVideoItemList by tab index, so the list and the tabs must stay in the same
 * order. The source dialog is dismissed last, after playback has been started or the episode index
 * reset.
 */
package com.cyvevo.cinema.ui.main

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cn.jzvd.Jzvd
import com.angcyo.tablayout.DslTabLayout
import com.cyvevo.cinema.App
import com.cyvevo.cinema.R
import com.cyvevo.cinema.model.VideoSourseBean
import com.cyvevo.cinema.ui.main.adapter.VideoSourceAdapter
import com.cyvevo.cinema.utils.DensityUtils
import com.cyvevo.cinema.widget.BigUIChangeAG.AGEpisodeEntity
import com.cyvevo.cinema.widget.BigUIChangeAG.view.LoadingView

public class VideoSourceSelectHandler internal constructor(
  private val activity: VideoDetailActivity
) : VideoSourceAdapter.OnItemClickListener {
  public override fun onItemClick(data: VideoSourseBean, position: Int) {
    val loadingView = activity.findViewById<LoadingView>(R.id.loadingPlayer)
        loadingView.visibility = View.VISIBLE
        val tvSourse = activity.findViewById<TextView>(R.id.tvSourse)
        tvSourse.text = data.name
        // A url such as "a$x#b$y" yields two episodes, each still holding its "$" part; a null url
        // throws NullPointerException.
        val episodes: List<String> = data.url!!.split("#")
        activity.mVideoItemList.clear()
        activity.mVideoItemList.addAll(episodes)
        // Old tabs are removed before new ones are added, so that tab indices line up with the
        // refilled mVideoItemList.
        activity.episodeList.clear()
        activity.findViewById<DslTabLayout>(R.id.ctlArea).removeAllViews()
        val screenWidth = App.screenWidth
        // With a 1080 px screen and 60 dp equal to 180 px, each tab is (1080 - 180) / 6 = 150 px;
        // the integer division drops any remainder.
        val horizontalSpace = DensityUtils.dp2px(activity.mContext, 60.toFloat())
        // Six episode tabs per row
        val itemWidth = (screenWidth - horizontalSpace) / 6
        activity.findViewById<DslTabLayout>(R.id.ctlArea).setItemWidth(itemWidth)
        for (i in episodes.indices) {
          // The title is the video name plus the 1-based episode number, so index 0 is titled as
          // episode 1.
          val episodeEntity = AGEpisodeEntity(episodes[i], activity.mVideoBean.vod_name + "第" + (i + 1) + "集")
          activity.episodeList.add(episodeEntity)
          val tabView = TextView(activity.mContext)
          tabView.text = (i + 1).toString()
          tabView.setBackgroundColor(activity.getResources().getColor(R.color.bg_nav))
          tabView.gravity = Gravity.CENTER
          tabView.setPadding(DensityUtils.dp2px(4.5f), DensityUtils.dp2px(5f), DensityUtils.dp2px(4.5f), DensityUtils.dp2px(5f))
          // Tabs are square, itemWidth on both sides, and their margins match the padding set
          // above.
          val layoutParams = DslTabLayout.LayoutParams(itemWidth, itemWidth)
          layoutParams.setMargins(DensityUtils.dp2px(4.5f), DensityUtils.dp2px(5f), DensityUtils.dp2px(4.5f), DensityUtils.dp2px(5f))
          tabView.layoutParams = layoutParams
          val tab: ViewGroup = activity.findViewById<DslTabLayout>(R.id.ctlArea)!!
          tab.addView(tabView)
        }
        // Marks tab 0 as selected in the rebuilt row before the playback branch below runs.
        activity.findViewById<DslTabLayout>(R.id.ctlArea).dslSelector.selector(0, true, false)
        // Source 1 is played here directly; otherwise mCurIndex is reset to 1 and tab 0 is
        // selected.
        if (activity.mCurIndex == 1) {
          activity.updateNextEnabled(activity.mCurIndex)
          // The play address of the first episode follows its "$" separator
          val url = episodes[0].substring(episodes[0].indexOf("$") + 1, episodes[0].length)
          // Pauses the current Jzvd player before a new address is parsed or played.
          Jzvd.goOnPlayOnPause()
          // needParse picks between sending parse_url plus the address to the presenter and
          // playing the address as is.
          if (activity.needParse(url)) {
            activity.presenter.parseVideo(activity.mVideoBean.parse_url + url)
          } else {
            activity.playVideo(url)
          }
        } else {
          activity.mCurIndex = 1
          activity.findViewById<DslTabLayout>(R.id.ctlArea).setCurrentItem(activity.mCurIndex - 1)
        }
        // sourseDialog may be null, in which case nothing is dismissed.
        activity.sourseDialog?.dismiss()
  }
}
