/*
 * Handles the recharge entry: signed-in users reach the recharge screen, and everyone else is sent
 * to login instead.
 */
package com.cyvevo.cinema.ui.main.fragment

import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.ui.account.LoginActivity
import com.cyvevo.cinema.ui.recharge.RechargeActivity
import org.jetbrains.anko.startActivity

class RechargeClickCoroutine(private val fragment: MineFragment){

    operator fun invoke(){

        // Login state is read on every invocation rather than kept here.
        if(AccountPrefs.isLogin){
            fragment.context!!.startActivity<RechargeActivity>()
        }else{
            fragment.context!!.startActivity<LoginActivity>()
        }

    }

}
