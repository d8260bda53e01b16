/*
 * Gives a StateFailedFragment its StatePresenter: the constructor or create keeps the provider,
 * and injectMembers calls get() on it and forwards the result to BaseFragment_MembersInjector.
 */
package com.tellezo.ssm.ui.main_logic.status;

import com.mwy.baselibrary.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StateFailedFragment_MembersInjector implements MembersInjector<StateFailedFragment> {
  private final Provider<StatePresenter> presenterProvider;

  public StateFailedFragment_MembersInjector(Provider<StatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StateFailedFragment> create(
      Provider<StatePresenter> presenterProvider) {
    return new StateFailedFragment_MembersInjector(presenterProvider);
  }

  /**
   * Calls get() on every call. A null provider from construction fails here, not earlier.
   */
  @Override
  public void injectMembers(StateFailedFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
