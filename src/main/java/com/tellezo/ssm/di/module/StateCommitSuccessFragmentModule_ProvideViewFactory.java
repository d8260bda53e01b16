/*
 * Supplies StateContract.View for Dagger from a StateCommitSuccessFragment: get pulls the fragment
 * from fragmentProvider and routes it through StateCommitSuccessFragmentModule.provideView, which
 * returns it as is. create wraps a provider in a new factory; proxyProvideView maps a fragment the
 * caller already holds. This factory and the StateActivity one yield the same view type from
 * different sources.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.main_logic.status.StateCommitSuccessFragment;
import com.tellezo.ssm.ui.main_logic.status.StateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StateCommitSuccessFragmentModule_ProvideViewFactory implements Factory<StateContract.View> {
  private final Provider<StateCommitSuccessFragment> fragmentProvider;

  public StateCommitSuccessFragmentModule_ProvideViewFactory(
      Provider<StateCommitSuccessFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StateContract.View get() {
    // Throws NullPointerException with this message if the provider gives null.
    return Preconditions.checkNotNull(StateCommitSuccessFragmentModule.provideView(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StateCommitSuccessFragmentModule_ProvideViewFactory create(
      Provider<StateCommitSuccessFragment> fragmentProvider) {
    return new StateCommitSuccessFragmentModule_ProvideViewFactory(fragmentProvider);
  }

  public static StateContract.View proxyProvideView(StateCommitSuccessFragment instance) {
    return Preconditions.checkNotNull(StateCommitSuccessFragmentModule.provideView(instance),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
