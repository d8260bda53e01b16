/*
 * Supplies StateContract.View to Dagger from a StatePayFragment, taken from fragmentProvider on
 * every get call and passed through StatePayFragmentModule.provideView unchanged. create
 * constructs the factory around a provider, and proxyProvideView maps a fragment already in hand.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.main_logic.status.StateContract;
import com.tellezo.ssm.ui.main_logic.status.StatePayFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatePayFragmentModule_ProvideViewFactory implements Factory<StateContract.View> {
  private final Provider<StatePayFragment> fragmentProvider;

  public StatePayFragmentModule_ProvideViewFactory(Provider<StatePayFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StateContract.View get() {
    return Preconditions.checkNotNull(StatePayFragmentModule.provideView(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StatePayFragmentModule_ProvideViewFactory create(
      Provider<StatePayFragment> fragmentProvider) {
    return new StatePayFragmentModule_ProvideViewFactory(fragmentProvider);
  }

  public static StateContract.View proxyProvideView(StatePayFragment instance) {
    // A null fragment makes this throw NullPointerException with the message below instead of
    // returning null.
    return Preconditions.checkNotNull(StatePayFragmentModule.provideView(instance),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
