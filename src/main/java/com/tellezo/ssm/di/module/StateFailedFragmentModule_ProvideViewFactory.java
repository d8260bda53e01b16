/*
 * Gives Dagger a StateContract.View backed by a StateFailedFragment: each get call fetches the
 * fragment from fragmentProvider and returns it through StateFailedFragmentModule.provideView.
 * create builds the factory from a provider; proxyProvideView handles a fragment passed in
 * directly.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.main_logic.status.StateContract;
import com.tellezo.ssm.ui.main_logic.status.StateFailedFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StateFailedFragmentModule_ProvideViewFactory implements Factory<StateContract.View> {
  private final Provider<StateFailedFragment> fragmentProvider;

  public StateFailedFragmentModule_ProvideViewFactory(
      Provider<StateFailedFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public StateContract.View get() {
    // Because provideView hands back its argument unchanged, this check fails only when
    // fragmentProvider returns null, throwing NullPointerException with the message below.
    return Preconditions.checkNotNull(StateFailedFragmentModule.provideView(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StateFailedFragmentModule_ProvideViewFactory create(
      Provider<StateFailedFragment> fragmentProvider) {
    return new StateFailedFragmentModule_ProvideViewFactory(fragmentProvider);
  }

  public static StateContract.View proxyProvideView(StateFailedFragment instance) {
    return Preconditions.checkNotNull(StateFailedFragmentModule.provideView(instance),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
