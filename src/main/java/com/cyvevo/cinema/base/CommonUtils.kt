/*
 * Stateless helpers for formatting two decimals, reading an asset as text, checking for null or
 * empty strings and masking a card number.
 */
package com.cyvevo.cinema.base

import com.cyvevo.cinema.App
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

object CommonUtils {

    /**
     * 保留后2位有效数字（四舍五入）
     */
    fun formatTwoDecimals(value: Double): String {
        // String.format uses the default locale, so the decimal separator follows it; 3.14159
        // gives "3.14".
        return String.format("%.2f", value)
    }


    /**
     * 读取本地资源文件 assets
     *
     * @param path 文件路径
     */
    @Throws(IOException::class)
    fun readAssetText(path: String): String {
        val reader = InputStreamReader(App.getInstance().assets.open(path), "UTF-8")
        val br = BufferedReader(reader)
        val builder = StringBuilder()
        while (true) {
            // readLine strips line breaks, so lines are joined with no separator; an asset holding
            // "a", a newline, then "b" is read as "ab".
            val line = br.readLine() ?: break
            builder.append(line)
        }
        reader.close()
        br.close()
        return builder.toString()
    }

    /**
     * 字符串判空
     */
    fun isNullOrEmpty(str: String?): Boolean {
        return str == null || str.isEmpty()
    }


    /**
     * 返回银行卡号
     * 格式：1234  ****  ****  1234
     *
     */
    fun maskCardNumber(cardNo: String): String {
        // Input shorter than four characters makes substring throw; a 16-digit number keeps digits
        // 1–4 and 13–16.
        val headCardNo = cardNo.substring(0, 4)
        val endCardNo = cardNo.substring(cardNo.length - 4, cardNo.length)
        return "$headCardNo  ****  ****  $endCardNo"
    }


}
