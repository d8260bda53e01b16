/*
 * Gives a MineFragment its presenter: injectMembers takes a MinePresenter from the stored provider
 * and hands it to the base fragment's shared BaseFragment_MembersInjector.injectPresenter helper,
 * which sets it on the fragment.
 */
package com.tellezo.ssm.ui.fragments.mine;

import com.mwy.baselibrary.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragment_MembersInjector implements MembersInjector<MineFragment> {
  private final Provider<MinePresenter> presenterProvider;

  public MineFragment_MembersInjector(Provider<MinePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MineFragment> create(Provider<MinePresenter> presenterProvider) {
    return new MineFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MineFragment instance) {
    // One provider call per injection; a repeated injection gets whatever the provider supplies
    // next.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
