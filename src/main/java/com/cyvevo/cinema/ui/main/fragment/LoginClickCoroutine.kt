/*
 * Opens the login screen from the mine fragment's context when invoked; the fragment must be
 * attached, or `context!!` throws.
 */
package com.cyvevo.cinema.ui.main.fragment

import com.cyvevo.cinema.ui.account.LoginActivity
import org.jetbrains.anko.startActivity

class LoginClickCoroutine(private val fragment: MineFragment){

    operator fun invoke(){

        fragment.context!!.startActivity<LoginActivity>()

    }

}
