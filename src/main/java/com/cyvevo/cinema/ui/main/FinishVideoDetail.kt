/*
 * Top-level helper that ends a VideoDetailActivity from outside the class.
 */
package com.cyvevo.cinema.ui.main

/**
 * Plain non-suspending call that only finishes the given detail screen.
 */
fun finishVideoDetail(activity: VideoDetailActivity)  {
   activity.finish()
}
