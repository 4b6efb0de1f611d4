/*
 * Turns a language tab selection into the fragment's language filter and a reload, written as a
 * function object instead of a lambda.
 */
package com.solrinex.htjc.ui.main.fragment

class LangTabSelectHandler constructor(private var fragment: IndexVideoFragment, private val mTitles: ArrayList<String>) : (Int, List<Int>, Boolean, Boolean) -> Unit {
        override fun invoke(toIndex: Int, selectIndexList: List<Int>, fromClick: Boolean, fromInit: Boolean) {
            // Throws if the selection list is empty. The default title is stored as an empty
            // string.
            fragment.selectedLang = mTitles[selectIndexList.first()]
            if (fragment.selectedLang == fragment.defaultLang) {
                fragment.selectedLang = ""
            }
            // Runs before the first-callback check, so the initial selection also updates the nav
            // type.
            fragment.changeNavType()
            // The first callback skips the reload. Later selections restart at page 1.
            if(fragment.mInitLang){
                fragment.mInitLang = false
                return
            }
            // The filter is set before the reload, so page 1 is fetched with the new language.
            fragment.page = 1
            fragment.onRefresh()
        }


    }
