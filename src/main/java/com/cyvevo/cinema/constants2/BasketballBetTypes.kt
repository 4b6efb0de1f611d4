package com.cyvevo.cinema.constants2

/**
 * 篮球下注类型常量
 */
object BasketballBetTypes {
    /** 胜负 */
    const val WIN_LOSE = "胜负"

    /** 让分胜负 */
    const val HANDICAP_WIN_LOSE = "让分胜负"

    /** 胜分差 */
    const val WIN_MARGIN = "胜分差"

    /** 大小分 */
    const val OVER_UNDER = "大小分"

    /** 混合过关 */
    const val MIXED_PARLAY = "混合过关"

    /** 单关 */
    const val SINGLE = "单关"
}
