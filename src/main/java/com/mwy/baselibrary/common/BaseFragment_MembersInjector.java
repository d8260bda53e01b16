/*
 * Sets the presenter of a BaseFragment from one provider, which is asked again on each
 * injectMembers call.
 */
package com.mwy.baselibrary.common;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter declared on BaseFragment.
 */
public final class BaseFragment_MembersInjector<P extends IPresenter>
    implements MembersInjector<BaseFragment<P>> {
  private final Provider<P> presenterProvider;

  public BaseFragment_MembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends IPresenter> MembersInjector<BaseFragment<P>> create(
      Provider<P> presenterProvider) {
    return new BaseFragment_MembersInjector<P>(presenterProvider);
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in BaseFragment's
   * package. A null from the provider leaves the presenter null.
   */
  public static <P extends IPresenter> void injectPresenter(BaseFragment<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
