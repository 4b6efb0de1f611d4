/*
 * Reads the "id" string extra from VideoListActivity's intent, or null.
 */
package com.cyvevo.cinema.ui.main

internal class VideoListIdProvider(val activity: VideoListActivity):()->String?{
    override fun invoke(): String? {
        return activity.intent.getStringExtra("id")
    }
}
