/*
 * Dagger factory that returns ActivityModule.provideActivity to injection sites and refuses a null
 * result.
 */
package com.cyvevo.cinema.di.module;

import android.app.Activity;

import dagger.internal.Factory;

/**
 * Supplies the Activity bound by ActivityModule. Nothing is cached here, so the module is called
 * on every get.
 */
public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  /**
   * The module instance supplied when the component is built. Its provideActivity decides which
   * Activity comes back.
   */
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  /**
   * create only wraps the constructor, so both give the same kind of factory.
   */
  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModule_ActivityFactory(module);
  }

  @Override 
  public Activity get() {
    Activity provided = module.provideActivity();
    // A null result throws here instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
