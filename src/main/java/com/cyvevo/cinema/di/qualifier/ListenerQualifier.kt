/*
 * Dagger qualifier, kept at runtime, separating bindings that share a type.
 */
package com.cyvevo.cinema.di.qualifier

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ListenerQualifier
