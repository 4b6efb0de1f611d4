package com.solrinex.htjc.ui.main.fragment

import com.angcyo.tablayout.DslTabLayoutConfig

class LangTabConfigurer constructor(private var fragment: IndexVideoFragment, private val mTitles: ArrayList<String>) :
    Function1<DslTabLayoutConfig, Unit> {
    override fun invoke(config: DslTabLayoutConfig) {
        config.onSelectIndexChange = LangTabSelectHandler(fragment, mTitles)
    }
}
