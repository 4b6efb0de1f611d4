/*
 * Right-text click listener for the watch history screen, installed in
 * HistoryListActivity.initWidget.
 */
package com.cyvevo.cinema.ui.msg.activity

import android.view.View

/**
 * Clears the history through the activity's presenter; the clicked view is ignored.
 */
class ClearHistoryClickListener(private val activity: HistoryListActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        this.activity.presenter.clearHistory()
    }
}
