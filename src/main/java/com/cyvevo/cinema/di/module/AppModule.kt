/*
 * Binds the Context given at construction so components can inject it.
 */
package com.cyvevo.cinema.di.module

import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class AppModule(val context: Context) {
    @Provides fun provideContext(): Context = context
}
