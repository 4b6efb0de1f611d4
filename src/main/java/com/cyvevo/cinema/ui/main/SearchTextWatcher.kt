/*
 * Toggles SearchActivity between typing mode and its idle layout as the search text changes; only
 * onTextChanged acts, and it reads the field directly instead of using s.
 */
package com.cyvevo.cinema.ui.main

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.cyvevo.cinema.R

class SearchTextWatcher(val activity: SearchActivity):TextWatcher{
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Text counts as entered only if it is non-empty and not exactly "0"; for example, "0"
        // hides the clear button just like an empty field, while "00" shows it.
        if (activity.findViewById<EditText>(R.id.editSearch).text.toString().isNotEmpty()
            && activity.findViewById<EditText>(
                R.id.editSearch
            ).text.toString() != "0"
        ) {
            //显示删除按钮
            activity.showViews(activity.findViewById<ImageView>(R.id.ivClear))
            // Any edit that leaves real text restarts paging at page 1.
            activity.page = 1
        } else {
            //隐藏删除按钮
            activity.hideViews(activity.findViewById<ImageView>(R.id.ivClear))
            //隐藏搜索列表
            activity.hideViews(activity.findViewById<RecyclerView>(R.id.rvSearchWordList))
            //显示热门搜索和历史记录
            activity.showViews(activity.findViewById<LinearLayout>(R.id.llHot))
            activity.showViews(activity.findViewById<LinearLayout>(R.id.llHistory))
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
