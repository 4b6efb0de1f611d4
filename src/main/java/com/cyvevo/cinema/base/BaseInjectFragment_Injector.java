/*
 * Dagger members injector for BaseInjectFragment. It first runs the supertype's injector, then
 * assigns the provider's result to mPresenter. The provider is asked on every injectMembers call,
 * so whether fragments share a presenter depends only on how that provider is scoped.
 */
package com.cyvevo.cinema.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter of a BaseInjectFragment after its supertype's members.
 */
public final class BaseInjectFragment_Injector<T extends BaseContract.BasePresenter<?>>
    implements MembersInjector<BaseInjectFragment<T>> {
  private final MembersInjector<? super BaseInjectFragment<T>> supertypeInjector;

  private final Provider<T> mPresenterProvider;

  public BaseInjectFragment_Injector(
      MembersInjector<? super BaseInjectFragment<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BaseContract.BasePresenter<?>> MembersInjector<BaseInjectFragment<T>> create(
      MembersInjector<? super BaseInjectFragment<T>> supertypeInjector, Provider<T> mPresenterProvider) {
    return new BaseInjectFragment_Injector<T>(supertypeInjector, mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseInjectFragment<T> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    supertypeInjector.injectMembers(instance);
    // This runs after the supertype step, so members injected higher up are already set when
    // mPresenter is assigned.
    instance.mPresenter = mPresenterProvider.get();
  }
}
