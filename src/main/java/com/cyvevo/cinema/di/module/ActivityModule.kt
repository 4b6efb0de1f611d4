/*
 * Binds the Activity passed to its constructor, once per activity component.
 */
package com.cyvevo.cinema.di.module

import android.app.Activity
import com.cyvevo.cinema.inject.scope.PerActivity
import dagger.Module
import dagger.Provides

@Module
class ActivityModule(val activity: Activity) {
    @PerActivity @Provides fun provideActivity(): Activity = activity
}
