package com.cyvevo.cinema.ui.main

import com.angcyo.tablayout.W

internal class CategoryTabConfigurer(
    private val activity: VideoListActivity,
    private val titles: ArrayList<String>
) : (W) -> Unit {

    override fun invoke(config: W) {
        // Each invocation binds a new handler to this activity and titles.
        config.a(TabSelectHandler(activity, titles))
    }
}
