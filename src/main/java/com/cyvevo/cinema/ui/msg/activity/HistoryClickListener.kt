package com.cyvevo.cinema.ui.msg.activity

import android.view.View

/**
 * Reloads history through the activity's presenter; the clicked view is ignored.
 */
class HistoryClickListener(private val activity: HistoryListActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        this.activity.presenter.clearHistory()
    }
}
