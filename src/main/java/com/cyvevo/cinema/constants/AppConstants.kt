/*
 * Shared constants: preference keys, numeric type codes, string type ids, and a set/clear flag
 * pair.
 */
package com.cyvevo.cinema.constants

object AppConstants {
    const val codeA = 103
    const val codeB = 115
    const val PIC_LIST_KEY: String = "pic_list"
    const val FIRST_START_KEY = "firt_start"

    const val typeFirst = 1
    const val typeSecond = 2
    const val typeThird = 3
    const val typeFourth = 4

    /**
     * These repeat typeFirst through typeThird as strings.
     */
    const val typeIdFirst = "1"
    const val typeIdSecond = "2"
    const val typeIdThird = "3"

    const val flagSet = 1
    const val flagClear = 0
}
