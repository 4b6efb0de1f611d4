package com.cyvevo.cinema.inject.scope

import javax.inject.Scope

/**
 * 定义Fragment周期
 *
 */

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerFragment
