/*
 * Declares the application-wide singleton component built from AppModule and NetModule, exposing
 * RetrofitHelper and Context so dependent components can use them.
 */
package com.cyvevo.cinema.di

import android.content.Context
import com.cyvevo.cinema.di.module.AppModule
import com.cyvevo.cinema.di.module.NetModule
import com.cyvevo.cinema.network.RetrofitHelper
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [(AppModule::class), (NetModule::class)])
interface AppComponent {

    fun getRepository(): RetrofitHelper

    fun getContext(): Context
}
