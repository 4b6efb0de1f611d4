/*
 * DslTabLayout configuration block for VideoListActivity that sets ClazzTabSelectHandler as the
 * selection callback, passing on this activity and the titles.
 */
package com.cyvevo.cinema.ui.main

import com.angcyo.tablayout.DslTabLayoutConfig

internal class ClazzTabConfigurer(
    private val activity: VideoListActivity,
    private val titles: ArrayList<String>
) : (DslTabLayoutConfig) -> Unit {

    override fun invoke(config: DslTabLayoutConfig) {
        // Each invocation binds a new handler to this activity and titles.
        config.onSelectIndexChange = ClazzTabSelectHandler(activity, titles)
    }
}
