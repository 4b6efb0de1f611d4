/*
 * Starts VipActivity if AccountPrefs reports a login and LoginActivity otherwise. Both paths put
 * extra "code" 99 and use request code 99, so results from either arrive under the same request
 * code.
 */
package com.cyvevo.cinema.ui.main

import android.content.Intent
import com.cyvevo.cinema.constants2.AccountPrefs
import com.cyvevo.cinema.ui.account.LoginActivity
import com.cyvevo.cinema.ui.vip.VipActivity

fun vipOrLoginCoroutine(activity: VideoDetailActivity) {
    if (AccountPrefs.isLogin) {
        val intent = Intent(activity, VipActivity::class.java)
        intent.putExtra("code", 99)
        activity.startActivityForResult(intent, 99)
    } else {
        val intent = Intent(activity, LoginActivity::class.java)
        intent.putExtra("code", 99)
        activity.startActivityForResult(intent, 99)
    }
}
