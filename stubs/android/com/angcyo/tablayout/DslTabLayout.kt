// Small stand-in for DslTabLayout (com.angcyo.tablayout, not served by any registry), written from
// the app's calls: a row of tab views (any child views, e.g. TextViews) that scrolls sideways;
// clicking a tab selects it and tells the DslTabLayoutConfig callbacks.
package com.angcyo.tablayout

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

/**
 * Draws no tab indicator, divider or badge and reads no XML attributes, unlike the library's
 * DslTabLayout, which paints an indicator under the selected tab and configures itself from its
 * tab_ attributes.
 */
open class DslTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private var itemWidth = 0
    private var tabEnableSelectorMode = false

    /** Index selected on first layout when nothing is selected yet. */
    private val tabDefaultIndex = 0

    /** Colours of selected / other TextView tabs. */
    internal val tabSelectColor = Color.parseColor("#FF6A00")
    /**
     * Both colours are fixed in this stub, whereas the library takes them from the
     * tab_select_color and tab_deselect_color attributes.
     */
    internal val tabDeselectColor = Color.parseColor("#888888")

    internal val tabLayoutConfig = DslTabLayoutConfig()

    val dslSelector = DslSelector(this)

    /** Index of the selected tab, -1 when none. */
    val currentItemIndex: Int
        get() = dslSelector.dslSelectIndex

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var contentWidth = 0
    private var lastX = 0f
    private var dragging = false

    /** Width given to every tab when > 0 (else each tab keeps its own width). */
    fun setItemWidth(width: Int) {
        itemWidth = width
        requestLayout()
    }

    /** When true no tab is selected on first layout; a tab is selected only by a call or a click. */
    fun setTabEnableSelectorMode(enable: Boolean) {
        tabEnableSelectorMode = enable
    }

    fun configTabLayoutConfig(config: DslTabLayoutConfig.() -> Unit = {}) {
        tabLayoutConfig.config()
    }

    /** Selects tab [index]; does nothing when it is already selected. */
    fun setCurrentItem(index: Int, notify: Boolean = true, fromUser: Boolean = false) {
        if (index == currentItemIndex) {
            scrollToTab(index)
            return
        }
        dslSelector.selector(index, true, notify, fromUser)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        child.setOnClickListener { dslSelector.selector(indexOfChild(it), true, true, true) }
        dslSelector.updateStyle()
    }

    override fun removeAllViews() {
        super.removeAllViews()
        dslSelector.dslSelectIndex = -1
    }

    /**
     * Measures a single horizontal row only; the library can also lay tabs out vertically and has
     * its own equal-width mode.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = paddingLeft + paddingRight
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            val childWidthSpec = if (itemWidth > 0) {
                MeasureSpec.makeMeasureSpec(itemWidth, MeasureSpec.EXACTLY)
            } else {
                getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width)
            }
            val childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin, lp.height)
            child.measure(childWidthSpec, childHeightSpec)
            width += child.measuredWidth + lp.leftMargin + lp.rightMargin
            height = max(height, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
        contentWidth = width
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var x = paddingLeft
        val innerHeight = b - t - paddingTop - paddingBottom
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child.visibility == View.GONE) continue
            val lp = child.layoutParams as MarginLayoutParams
            x += lp.leftMargin
            val top = paddingTop + lp.topMargin +
                    max(0, (innerHeight - lp.topMargin - lp.bottomMargin - child.measuredHeight) / 2)
            child.layout(x, top, x + child.measuredWidth, top + child.measuredHeight)
            x += child.measuredWidth + lp.rightMargin
        }
        scrollTo(clampScroll(scrollX), 0)
        if (currentItemIndex < 0 && childCount > 0 && !tabEnableSelectorMode) {
            setCurrentItem(min(tabDefaultIndex, childCount - 1))
        }
    }

    private fun clampScroll(x: Int) = max(0, min(x, contentWidth - width))

    internal fun scrollToTab(index: Int) {
        val child = getChildAt(index) ?: return
        if (child.left < scrollX) {
            scrollTo(clampScroll(child.left), 0)
        } else if (child.right > scrollX + width) {
            scrollTo(clampScroll(child.right - width), 0)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (!dragging && contentWidth > width && abs(ev.x - lastX) > touchSlop) {
                dragging = true
                lastX = ev.x
                parent?.requestDisallowInterceptTouchEvent(true)
            }
        }
        return dragging
    }

    /**
     * A drag here only follows the finger and stops when it lifts, whereas the library keeps
     * scrolling with a fling through an OverScroller.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = ev.x
            MotionEvent.ACTION_MOVE -> {
                scrollTo(clampScroll(scrollX + (lastX - ev.x).toInt()), 0)
                lastX = ev.x
            }
        }
        return contentWidth > width
    }

    override fun generateDefaultLayoutParams(): ViewGroup.LayoutParams =
        LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    override fun generateLayoutParams(attrs: AttributeSet?): ViewGroup.LayoutParams = LayoutParams(context, attrs)

    override fun generateLayoutParams(p: ViewGroup.LayoutParams): ViewGroup.LayoutParams =
        if (p is MarginLayoutParams) LayoutParams(p) else LayoutParams(p)

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = p is LayoutParams

    class LayoutParams : MarginLayoutParams {
        constructor(width: Int, height: Int) : super(width, height)
        constructor(c: Context, attrs: AttributeSet?) : super(c, attrs)
        constructor(source: MarginLayoutParams) : super(source)
        constructor(source: ViewGroup.LayoutParams) : super(source)
    }
}

/** Callbacks of a DslTabLayout, set through configTabLayoutConfig { }. */
open class DslTabLayoutConfig {

    /** Called with the previous index (-1 if none), the selected indexes, whether the selected tab was picked again, and whether a click did it. */
    var onSelectIndexChange: (fromIndex: Int, selectIndexList: List<Int>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { _, _, _, _ -> }

    /** Same as onSelectIndexChange, with the tab views instead of indexes. */
    var onSelectViewChange: (fromView: View?, selectViewList: List<View>, reselect: Boolean, fromUser: Boolean) -> Unit =
        { _, _, _, _ -> }
}

/** Single-choice selection over the children of a DslTabLayout. */
class DslSelector(private val tabLayout: DslTabLayout) {

    /** Index of the selected child, -1 when none. */
    var dslSelectIndex: Int = -1
        internal set

    /**
     * Selects ([select] true) or deselects child [index], updates the children's selected state and,
     * when [notify], calls the config callbacks (also when a selected child is selected again).
     */
    fun selector(index: Int, select: Boolean = true, notify: Boolean = true, fromUser: Boolean = false) {
        // Indexes here count every child, GONE ones included, while the library's DslSelector
        // counts only the visible children.
        if (index !in 0 until tabLayout.childCount) return
        val fromIndex = dslSelectIndex
        val reselect = select && index == fromIndex
        if (select) {
            dslSelectIndex = index
        } else if (index == fromIndex) {
            dslSelectIndex = -1
        } else {
            return
        }
        updateStyle()
        if (dslSelectIndex >= 0) tabLayout.scrollToTab(dslSelectIndex)
        if (notify) {
            val config = tabLayout.tabLayoutConfig
            val selected = if (dslSelectIndex >= 0) listOf(dslSelectIndex) else emptyList()
            config.onSelectViewChange(tabLayout.getChildAt(fromIndex), selected.map { tabLayout.getChildAt(it) }, reselect, fromUser)
            config.onSelectIndexChange(fromIndex, selected, reselect, fromUser)
        }
    }

    internal fun updateStyle() {
        for (i in 0 until tabLayout.childCount) {
            val child = tabLayout.getChildAt(i)
            child.isSelected = i == dslSelectIndex
            if (child is TextView) {
                child.setTextColor(if (child.isSelected) tabLayout.tabSelectColor else tabLayout.tabDeselectColor)
            }
        }
    }
}
