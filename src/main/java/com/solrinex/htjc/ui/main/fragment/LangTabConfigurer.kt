/*
 * Installs LangTabSelectHandler as the language tab bar's selection callback and gives it the same
 * fragment and titles.
 */
package com.solrinex.htjc.ui.main.fragment

import com.angcyo.tablayout.DslTabLayoutConfig

class LangTabConfigurer constructor(private var fragment: IndexVideoFragment, private val mTitles: ArrayList<String>) :
    Function1<DslTabLayoutConfig, Unit> {
    override fun invoke(p1: DslTabLayoutConfig) {
        p1.onSelectIndexChange = LangTabSelectHandler(fragment, mTitles)
    }
}
