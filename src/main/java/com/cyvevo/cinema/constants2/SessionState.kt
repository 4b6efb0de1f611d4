/*
 * Session values kept only in memory and never written to preferences.
 */
package com.cyvevo.cinema.constants2

import com.cyvevo.cinema.model.Options

import java.util.Calendar

/**
 * 临时状态
 */
object SessionState {
    var options: Options? = null
    var year = Calendar.getInstance().get(Calendar.YEAR)
    /**
     * Calendar.MONTH is zero-based, so adding 1 gives 1 to 12.
     */
    var month = Calendar.getInstance().get(Calendar.MONTH) + 1
}
