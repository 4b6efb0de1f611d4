package com.cyvevo.cinema.ui.main

import android.view.View
import cn.jzvd.Jzvd
import com.angcyo.tablayout.W
import com.cyvevo.cinema.R
import com.cyvevo.cinema.widget.BigUIChangeAG.view.LoadingView

internal class VideoTabLayoutConfigurer(
  private val activity: VideoDetailActivity
) : Function1<W, Unit> {
  public override operator fun invoke(it: W) {
    it.a { _, integers, _, _ ->
            var toIndex = integers.first()
                      // On a fresh init the current episode wins over the selected tab
                      if (activity.isNewInit()) {
                        // mCurSource is 1-based and tab indices are 0-based, so source 3 maps to
                        // index 2.
                        toIndex = activity.mCurSource - 1
                      } else {
                        activity.mCurSource = toIndex + 1
                      }
            // Throws if toIndex is past the end of the episode list.
            val strings =
                activity.getMVideoItemList().get(toIndex)
                      activity.selectTab(activity.mCurSource)
                      // The play address follows the "$" separator
                      val url = strings.substring(strings.indexOf("$") + 1,
                      strings.length)
                      val loadingView =
                      activity.findViewById<LoadingView>(R.id.loadingPlayer)
                      loadingView.visibility = View.VISIBLE
                      Jzvd.k()
                      if (activity.isHtmlPage(url)) {
                        // HTML pages go to the presenter with the parse_url prefix instead of
                        // playing directly.
                        activity.presenter.parseVideo(activity.getMVideoBean().getParse_url() + url)
                      } else {
                        activity.playVideo(url)
                      }
          }
  }
}
