/*
 * Serves MineContract.View by fetching a MineFragment from fragmentProvider and passing it through
 * MineFragmentModule.provideView, which returns the fragment itself. Both get() and
 * proxyProvideView reject a null via Preconditions.checkNotNull.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.fragments.mine.MineContract;
import com.tellezo.ssm.ui.fragments.mine.MineFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MineFragmentModule_ProvideViewFactory
    implements Factory<MineContract.View> {
  /**
   * Not called at construction; invoked once per get() call.
   */
  private final Provider<MineFragment> fragmentProvider;

  public MineFragmentModule_ProvideViewFactory(
      Provider<MineFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public MineContract.View get() {
    return Preconditions.checkNotNull(
        MineFragmentModule.provideView(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static MineFragmentModule_ProvideViewFactory create(
      Provider<MineFragment> fragmentProvider) {
    return new MineFragmentModule_ProvideViewFactory(fragmentProvider);
  }

  /**
   * Same mapping and null check as get(), for a fragment the caller already holds.
   */
  public static MineContract.View proxyProvideView(MineFragment fragment) {
    return Preconditions.checkNotNull(
        MineFragmentModule.provideView(fragment),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
