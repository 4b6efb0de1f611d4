/*
 * A grid with a fixed number of columns that never scrolls vertically, so the enclosing list does
 * the scrolling.
 */
package com.cyvevo.cinema.widget.layoutmanager

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * 放在竖向列表条目里的网格：列数固定，自身不竖向滚动，高度随内容撑开，由外层列表滚动。
 */
class GridAutofitLayoutManager(context: Context, spanCount: Int) : GridLayoutManager(context, spanCount) {
    override fun canScrollVertically() = false
}
