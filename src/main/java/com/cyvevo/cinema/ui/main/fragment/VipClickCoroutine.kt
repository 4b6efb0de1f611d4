/*
 * Sends signed-in users to the VIP screen and everyone else to login, each time the object is
 * invoked.
 */
package com.cyvevo.cinema.ui.main.fragment

import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.ui.account.LoginActivity
import com.cyvevo.cinema.ui.vip.VipActivity
import org.jetbrains.anko.startActivity

class VipClickCoroutine(private val fragment: MineFragment){

    operator fun invoke(){
        // Login state is checked per call, so no state is held in this object.
        if(AccountPrefs.isLogin){
            fragment.context!!.startActivity<VipActivity>()
        }else{
            fragment.context!!.startActivity<LoginActivity>()
        }
    }

}
