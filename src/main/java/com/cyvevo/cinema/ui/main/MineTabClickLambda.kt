/*
 * Click target for MainActivity's second tab, acting only on the activity's fields and fragments.
 */
package com.cyvevo.cinema.ui.main

import android.view.View
import com.cyvevo.cinema.ui.main.fragment.MineFragment

internal class MineTabClickLambda(val activity: MainActivity){
    operator fun invoke(view: View?) {
        with(activity) {
            setTitleBarVisible(false)
            // Index 1 hides the title bar and calls MineFragment onResume by hand before
            // changeTabOf.
            index = 1
            (getMineFragment() as MineFragment).onResume()

            changeTabOf()
        }
    }


}
