/*
 * Supplies the fragment's host Activity; the !! throws if the fragment isn't attached when this is
 * requested.
 */
package com.cyvevo.cinema.di.module

import android.app.Activity
import androidx.fragment.app.Fragment
import com.cyvevo.cinema.inject.scope.PerFragment
import dagger.Module
import dagger.Provides

@Module
class FragmentModule(val fragment: Fragment) {
    @PerFragment @Provides fun provideActivity(): Activity = fragment.activity!!
}
