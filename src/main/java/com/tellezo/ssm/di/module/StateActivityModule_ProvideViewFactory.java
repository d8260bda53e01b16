/*
 * Produces StateContract.View for Dagger by taking the StateActivity from activityProvider on
 * every get and returning it through StateActivityModule.provideView. create builds a factory
 * around a provider, and proxyProvideView performs the mapping for an activity passed in.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.main_logic.status.StateActivity;
import com.tellezo.ssm.ui.main_logic.status.StateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StateActivityModule_ProvideViewFactory implements Factory<StateContract.View> {
  private final Provider<StateActivity> activityProvider;

  public StateActivityModule_ProvideViewFactory(Provider<StateActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public StateContract.View get() {
    // The provider is consulted anew on each call; a null result throws NullPointerException with
    // this message.
    return Preconditions.checkNotNull(StateActivityModule.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static StateActivityModule_ProvideViewFactory create(
      Provider<StateActivity> activityProvider) {
    return new StateActivityModule_ProvideViewFactory(activityProvider);
  }

  public static StateContract.View proxyProvideView(StateActivity instance) {
    return Preconditions.checkNotNull(StateActivityModule.provideView(instance),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
