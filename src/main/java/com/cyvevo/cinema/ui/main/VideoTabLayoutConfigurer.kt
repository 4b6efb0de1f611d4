/*
 * Installs a selection listener on the episode tab layout that turns a tab selection into
 * playback. Each selection first resolves an episode index and updates mCurIndex and the
 * next-episode state. It then shows the loading view and pauses the current player. Finally it
 * either sends parse_url plus the address to the presenter or plays the address directly. The
 * listener reads mVideoItemList by tab index, so that list must be filled before any tab is
 * selected.
 */
package com.cyvevo.cinema.ui.main

import android.view.View
import cn.jzvd.Jzvd
import com.angcyo.tablayout.DslTabLayoutConfig
import com.cyvevo.cinema.R
import com.cyvevo.cinema.widget.BigUIChangeAG.view.LoadingView

internal class VideoTabLayoutConfigurer(
  private val activity: VideoDetailActivity
) : Function1<DslTabLayoutConfig, Unit> {
  public override operator fun invoke(config: DslTabLayoutConfig) {
    // Only the first selected index is used; an empty selectIndexList would make first() throw
    // NoSuchElementException.
    config.onSelectIndexChange = { _, selectIndexList, _, _ ->
            var toIndex = selectIndexList.first()
                      // On a fresh init the current episode wins over the selected tab
                      if (activity.isNewInit) {
                        // mCurIndex is 1-based and tab indices are 0-based, so episode 3 maps to
                        // index 2.
                        toIndex = activity.mCurIndex - 1
                      } else {
                        // This keeps mCurIndex 1-based, so selecting tab 4 stores 5; during a
                        // fresh init mCurIndex is left unchanged.
                        activity.mCurIndex = toIndex + 1
                      }
            val episode =
                activity.mVideoItemList.get(toIndex)
                      activity.updateNextEnabled(activity.mCurIndex)
                      // The play address follows the "$" separator
                      val url = episode.substring(episode.indexOf("$") + 1,
                      episode.length)
                      val loadingView =
                      activity.findViewById<LoadingView>(R.id.loadingPlayer)
                      loadingView.visibility = View.VISIBLE
                      Jzvd.goOnPlayOnPause()
                      if (activity.needParse(url)) {
                        // The presenter receives the video's parse_url with the episode address
                        // appended; otherwise the address is played as is.
                        activity.presenter.parseVideo(activity.mVideoBean.parse_url + url)
                      } else {
                        activity.playVideo(url)
                      }
          }
  }
}
