/*
 * Reads the "Name" string extra from VideoListActivity's intent, or null.
 */
package com.cyvevo.cinema.ui.main

internal class VideoListNameProvider(val activity: VideoListActivity): ()->String?{
    override fun invoke(): String? {
        return activity.intent.getStringExtra("Name")
    }
}
