/*
 * Hands a StatePayFragment the StatePresenter from its provider through the BaseFragment injection
 * helper, resolving it only when injectMembers is called.
 */
package com.tellezo.ssm.ui.main_logic.status;

import com.mwy.baselibrary.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StatePayFragment_MembersInjector implements MembersInjector<StatePayFragment> {
  private final Provider<StatePresenter> presenterProvider;

  public StatePayFragment_MembersInjector(Provider<StatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StatePayFragment> create(
      Provider<StatePresenter> presenterProvider) {
    return new StatePayFragment_MembersInjector(presenterProvider);
  }

  /**
   * Resolves the provider on every call, so repeated injection may pass a different presenter
   * object if the binding is unscoped.
   */
  @Override
  public void injectMembers(StatePayFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
