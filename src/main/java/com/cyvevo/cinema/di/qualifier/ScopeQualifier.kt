/*
 * Runtime-retained Dagger qualifier telling apart same-typed bindings marked with it.
 */
package com.cyvevo.cinema.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class ScopeQualifier
