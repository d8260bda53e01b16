/*
 * Injects a StateCommitSuccessFragment with a StatePresenter, resolving the provider only when
 * injectMembers runs and passing the value to the BaseFragment injection helper.
 */
package com.tellezo.ssm.ui.main_logic.status;

import com.mwy.baselibrary.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StateCommitSuccessFragment_MembersInjector implements MembersInjector<StateCommitSuccessFragment> {
  /**
   * Unlike the activity injectors, the fragment injectors here take only the presenter, with no
   * dispatching fragment injectors.
   */
  private final Provider<StatePresenter> presenterProvider;

  public StateCommitSuccessFragment_MembersInjector(
      Provider<StatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StateCommitSuccessFragment> create(
      Provider<StatePresenter> presenterProvider) {
    return new StateCommitSuccessFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(StateCommitSuccessFragment instance) {
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
