/*
 * Gives a HomeFragment its presenter: injectMembers asks the stored provider for a HomePresenter
 * and passes it to the BaseFragment_MembersInjector.injectPresenter helper, which sets it on the
 * fragment.
 */
package com.tellezo.ssm.ui.fragments.home;

import com.mwy.baselibrary.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeFragment_MembersInjector implements MembersInjector<HomeFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public HomeFragment_MembersInjector(Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeFragment> create(Provider<HomePresenter> presenterProvider) {
    return new HomeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeFragment instance) {
    // The provider is asked once per injection, so injecting the same fragment twice fetches a
    // second presenter.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
