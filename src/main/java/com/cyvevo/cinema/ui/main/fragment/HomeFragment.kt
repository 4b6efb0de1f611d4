/*
 * Builds the home tab's pager from the presenter's nav list. initWidget wires the pager adapter
 * and the two-way selection link, then requests the list; showNavList fills fragments and adds a
 * matching text tab for each page. Pages and tabs are added in the same order, so tab n always
 * shows fragments[n].
 */
package com.cyvevo.cinema.ui.main.fragment

import android.view.Gravity
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.cyvevo.cinema.R
import com.cyvevo.cinema.base.BaseInjectFragment
import com.cyvevo.cinema.model.NavListBean
import com.cyvevo.cinema.mvp.contract.HomeContract
import com.cyvevo.cinema.mvp.presenter.NavListPresenter
import com.cyvevo.cinema.utils.dp2px
import com.solrinex.htjc.ui.main.fragment.IndexVideoFragment
import com.solrinex.htjc.ui.main.fragment.RecommendFragment
import kotlinx.android.synthetic.main.fragment_home.*
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Home tab: a recommend page, then one IndexVideoFragment page per category of the nav list.
 */
class HomeFragment : BaseInjectFragment<NavListPresenter>(), HomeContract.View {
    /**
     * Pages in tab order. The pager adapter reads its count and items straight from this list.
     */
    private val fragments = ArrayList<Fragment>()

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initInject() {
        fragmentComponent.inject(this)
    }

    override fun initPresenter() {
        mPresenter.attachView(this)
    }

    override fun initWidget() {
        tvHomeSearch.onClick(handler = HomeSearchClickCoroutine(this))
        // The old-style adapter keeps setUserVisibleHint, which the pages use to load when shown.
        vpHome.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount() = fragments.size
            override fun getItem(position: Int) = fragments[position]
        }
        // Swipes move the tab, and tab selections move the pager, so both always point at the same
        // index.
        vpHome.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                tabHome.setCurrentItem(position)
            }
        })
        tabHome.configTabLayoutConfig {
            onSelectIndexChange = { _, selectIndexList, _, _ -> vpHome.currentItem = selectIndexList.first() }
        }
        // The request comes last, after the adapter and listeners exist, so showNavList has
        // something to notify.
        mPresenter.getNavList()
    }

    override fun showNavList(navList: NavListBean) {
        // The recommend page always sits at index 0, so the nav list entry at i lands at pager
        // index i + 1.
        fragments.add(RecommendFragment())
        addTab("推荐")
        // A null list leaves only the recommend page. Pages are appended and never cleared, so a
        // second call adds a second set of tabs.
        navList.list?.forEach {
            fragments.add(IndexVideoFragment.newInstance(it))
            addTab(it.type_name)
        }
        // The pager only picks up the pages added above after this notify.
        vpHome.adapter!!.notifyDataSetChanged()
    }

    private fun addTab(title: String?) {
        val textView = TextView(context)
        textView.text = title
        // 15 dp of horizontal padding on each side; none at top or bottom.
        textView.setPadding(15f.dp2px(), 0, 15f.dp2px(), 0)
        textView.gravity = Gravity.CENTER
        tabHome.addView(textView)
    }
}
