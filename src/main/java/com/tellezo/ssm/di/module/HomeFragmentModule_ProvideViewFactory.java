/*
 * Yields HomeContract.View by taking a HomeFragment from fragmentProvider and returning it via
 * HomeFragmentModule.provideView. A null fragment makes get() or proxyProvideView throw
 * NullPointerException rather than return null.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.fragments.home.HomeContract;
import com.tellezo.ssm.ui.fragments.home.HomeFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeFragmentModule_ProvideViewFactory
    implements Factory<HomeContract.View> {
  private final Provider<HomeFragment> fragmentProvider;

  public HomeFragmentModule_ProvideViewFactory(
      Provider<HomeFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * No caching here; repeated calls return whatever fragment the provider gives each time.
   */
  @Override
  public HomeContract.View get() {
    return Preconditions.checkNotNull(
        HomeFragmentModule.provideView(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the public constructor with the same provider.
   */
  public static HomeFragmentModule_ProvideViewFactory create(
      Provider<HomeFragment> fragmentProvider) {
    return new HomeFragmentModule_ProvideViewFactory(fragmentProvider);
  }

  public static HomeContract.View proxyProvideView(HomeFragment fragment) {
    return Preconditions.checkNotNull(
        HomeFragmentModule.provideView(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
