/*
 * Opens the settings screen from the mine fragment's context when invoked; the fragment must be
 * attached, or `context!!` throws.
 */
package com.cyvevo.cinema.ui.main.fragment

import com.cyvevo.cinema.ui.mine.SettingsActivity
import org.jetbrains.anko.startActivity

class SettingsClickCoroutine(private val fragment: MineFragment){

    operator fun invoke(){

        fragment.context!!.startActivity<SettingsActivity>()

    }

}
