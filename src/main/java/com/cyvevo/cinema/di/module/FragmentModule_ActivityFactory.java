/*
 * Dagger factory that returns FragmentModule.provideActivity and throws on a null result.
 */
package com.cyvevo.cinema.di.module;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Supplies the Activity bound by FragmentModule. The module is called on every get.
 */
public final class FragmentModule_ActivityFactory implements Factory<Activity> {
  /**
   * The single module instance this factory delegates to. create and the constructor both just
   * store it.
   */
  private final FragmentModule module;

  public FragmentModule_ActivityFactory(FragmentModule module) {
    this.module = module;
  }

  public static Factory<Activity> create(FragmentModule module) {
    return new FragmentModule_ActivityFactory(module);
  }

  @Override 
  public Activity get() {
    Activity provided = module.provideActivity();
    // A null Activity throws rather than being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
