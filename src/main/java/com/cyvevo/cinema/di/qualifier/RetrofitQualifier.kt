/*
 * Qualifier matching the Retrofit from provideRetrofit to the parameter of provideAppService.
 */
package com.cyvevo.cinema.di.qualifier

import javax.inject.Qualifier

@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class RetrofitQualifier
