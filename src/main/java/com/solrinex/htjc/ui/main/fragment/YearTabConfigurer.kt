/*
 * Maps a year tab selection to the fragment's year filter, which is empty for the default title.
 * After the first callback, each selection goes back to page 1 and reloads.
 */
package com.solrinex.htjc.ui.main.fragment

import com.angcyo.tablayout.DslTabLayoutConfig

class YearTabConfigurer constructor(private var fragment: IndexVideoFragment, mTitles: ArrayList<String>) :
    Function1<DslTabLayoutConfig, Unit> {
    private val mTitles = mTitles
    override fun invoke(p1: DslTabLayoutConfig) {
        p1.onSelectIndexChange = a@{ toIndex, selectIndexList, fromClick, fromInit ->
            fragment.selectedYear = mTitles[selectIndexList.first()]
            if (fragment.selectedYear == fragment.defaultYear) {
                fragment.selectedYear = ""
            }
            fragment.changeNavType()
            // The initial callback only records the selection. Clearing mInitYear makes every
            // later pick reload.
            if(fragment.mInitYear){
                fragment.mInitYear = false
                return@a
            }
            fragment.page = 1
            fragment.onRefresh()
        }
    }
}
