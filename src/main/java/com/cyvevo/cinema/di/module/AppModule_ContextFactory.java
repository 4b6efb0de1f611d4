/*
 * Dagger factory that returns AppModule.provideContext wherever a Context is injected, and throws
 * instead of handing out null.
 */
package com.cyvevo.cinema.di.module;

import android.content.Context;

import dagger.internal.Factory;

/**
 * Supplies AppModule's Context and calls the module on every get.
 */
public final class AppModule_ContextFactory implements Factory<Context> {
  /**
   * App.onCreate builds the module as new AppModule(this), and every get delegates to that one
   * module.
   */
  private final AppModule module;

  public AppModule_ContextFactory(AppModule module) {
    this.module = module;
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ContextFactory(module);
  }

  @Override 
  public Context get() {
    Context provided = module.provideContext();
    // A null Context throws instead of being injected.
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }
}
