/*
 * Handles a click on an episode entry by selecting the matching episode tab and then closing the
 * episode dialog.
 */
package com.cyvevo.cinema.ui.main

import com.angcyo.tablayout.DslTabLayout
import com.cyvevo.cinema.R
import com.cyvevo.cinema.ui.main.adapter.VideoItemAdapter

public class VideoItemSelectHandler internal constructor(
  private val activity: VideoDetailActivity
) : VideoItemAdapter.OnItemClickListener {
  public override fun onItemClick(data: String, position: Int) {
    // Subtracts one from position, so position 3 selects tab index 2; data is ignored.
    activity.findViewById<DslTabLayout>(R.id.ctlArea).setCurrentItem(position - 1)
        activity.itemDialog?.dismiss()
  }
}
