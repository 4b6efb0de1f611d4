package com.cyvevo.cinema.inject.scope

import javax.inject.Scope

/**
 * 定义Activity周期
 *
 */

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class PerActivity
