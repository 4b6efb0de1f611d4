/*
 * Works like the other tab configurers, but for the class filter. The first selected index picks a
 * title from mTitles, and the default title clears the filter to an empty string. changeNavType
 * runs on every selection, including the first one, which does not reload.
 */
package com.solrinex.htjc.ui.main.fragment

import com.angcyo.tablayout.DslTabLayoutConfig

class ClazzTabConfigurer constructor(private var fragment: IndexVideoFragment, mTitles: ArrayList<String>) :
        Function1<DslTabLayoutConfig, Unit> {
        private val mTitles = mTitles
        override fun invoke(p1: DslTabLayoutConfig) {
            p1.onSelectIndexChange = a@{ toIndex, selectIndexList, fromClick, fromInit ->
                fragment.selectedClazz = mTitles[selectIndexList.first()]
                if (fragment.selectedClazz == fragment.defaultClazz) {
                    fragment.selectedClazz = ""
                }
                fragment.changeNavType()
                // The first callback only syncs the selection. Later picks go back to page 1 and
                // reload.
                if(fragment.mInitClazz){
                    fragment.mInitClazz = false
                    return@a
                }
                fragment.page = 1
                fragment.onRefresh()
            }
        }
    }
