/*
 * Declares a per-fragment Dagger component that depends on AppComponent and takes its Activity
 * from FragmentModule; each listed fragment type gets its own inject overload.
 */
package com.cyvevo.cinema.di

import android.app.Activity
import com.solrinex.htjc.ui.main.fragment.IndexVideoFragment
import com.solrinex.htjc.ui.main.fragment.RecommendFragment
import com.cyvevo.cinema.di.module.FragmentModule
import com.cyvevo.cinema.inject.scope.PerFragment
import com.cyvevo.cinema.ui.main.fragment.HomeFragment
import com.cyvevo.cinema.ui.main.fragment.MineFragment
import dagger.Component

@PerFragment
@Component(dependencies = [(AppComponent::class)], modules = [(FragmentModule::class)])
interface FragmentComponent {

    /**
     * Resolved through FragmentModule, so it fails when the fragment has no host activity.
     */
    fun getActivity(): Activity

    fun inject(fragment: IndexVideoFragment)
    fun inject(fragment: RecommendFragment)
    fun inject(fragment: HomeFragment)
    fun inject(fragment: MineFragment)
}
