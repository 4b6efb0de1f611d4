/*
 * Sets up the area tab bar. Each selection writes the fragment's area filter, storing the default
 * title as an empty string, and updates the nav type. Every selection except the first also goes
 * back to page 1 and reloads.
 */
package com.solrinex.htjc.ui.main.fragment

import com.angcyo.tablayout.DslTabLayoutConfig

class AreaTabConfigurer constructor(private var fragment: IndexVideoFragment, mTitles: ArrayList<String>) :
    Function1<DslTabLayoutConfig, Unit> {
    private val mTitles = mTitles
    override fun invoke(p1: DslTabLayoutConfig) {
        p1.onSelectIndexChange = a@{ toIndex, selectIndexList, fromClick, fromInit ->
            fragment.selectedArea = mTitles[selectIndexList.first()]
            if (fragment.selectedArea == fragment.defaultArea) {
                fragment.selectedArea = ""
            }
            fragment.changeNavType()
            // The initial callback is consumed without reloading. Later picks reset to page 1 and
            // refresh.
            if(fragment.mInitArea){
                fragment.mInitArea = false
                return@a
            }
            fragment.page = 1
            fragment.onRefresh()
        }
    }
}
