/*
 * DslTabLayout configuration block for VideoListActivity's area tabs that installs
 * AreaTabSelectHandler, sharing the same activity and title list.
 */
package com.cyvevo.cinema.ui.main

import com.angcyo.tablayout.DslTabLayoutConfig

internal class AreaTabConfigurer(
    private val activity: VideoListActivity,
    private val titles: ArrayList<String>
) : (DslTabLayoutConfig) -> Unit {

    override fun invoke(config: DslTabLayoutConfig) {
        // Each invocation binds a new handler to this activity and titles.
        config.onSelectIndexChange = AreaTabSelectHandler(activity, titles)
    }
}
