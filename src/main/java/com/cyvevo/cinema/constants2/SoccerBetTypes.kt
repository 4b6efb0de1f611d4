package com.cyvevo.cinema.constants2

/**
 * 足球投注类型常量
 */
object SoccerBetTypes {
    /** 胜平负 */
    const val WIN_DRAW_LOSE = "胜平负"

    /** 让球胜平负 */
    const val HANDICAP_WIN_DRAW_LOSE = "让球胜平负"
    
    /** 比分 */
    const val SCORE = "比分"

    /** 总进球 */
    const val TOTAL_GOALS = "总进球"
    
    /** 半全场 */
    const val HALF_FULL = "半全场"

    /** 混合投注 */
    const val MIXED = "混合投注"

    /** 单关 */
    const val SINGLE = "单关"
}
