package com.solrinex.htjc.ui.main.fragment

import com.angcyo.tablayout.DslTabLayoutConfig

class YearTabConfigurer constructor(private var fragment: IndexVideoFragment, private val mTitles: ArrayList<String>) :
    Function1<DslTabLayoutConfig, Unit> {
    override fun invoke(config: DslTabLayoutConfig) {
        config.onSelectIndexChange = a@{ toIndex, selectIndexList, fromClick, fromInit ->
            fragment.selectedYear = mTitles[selectIndexList.first()]
            if (fragment.selectedYear == fragment.defaultYear) {
                fragment.selectedYear = ""
            }
            fragment.changeNavType()
            if(fragment.mInitYear){
                fragment.mInitYear = false
                return@a
            }
            fragment.page = 1
            fragment.onRefresh()
        }
    }
}
