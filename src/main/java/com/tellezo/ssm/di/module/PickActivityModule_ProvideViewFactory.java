/*
 * Produces a PickContract.View for Dagger by asking the stored provider for the PickActivity on
 * every get call and routing it through PickActivityModule.provideView. create is the static way
 * to build one around a provider; proxyProvideView skips the provider for an activity already in
 * hand.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.pick.PickActivity;
import com.tellezo.ssm.ui.pick.PickContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PickActivityModule_ProvideViewFactory implements Factory<PickContract.View> {
  private final Provider<PickActivity> activityProvider;

  public PickActivityModule_ProvideViewFactory(Provider<PickActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PickContract.View get() {
    return Preconditions.checkNotNull(PickActivityModule.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PickActivityModule_ProvideViewFactory create(
      Provider<PickActivity> activityProvider) {
    return new PickActivityModule_ProvideViewFactory(activityProvider);
  }

  public static PickContract.View proxyProvideView(PickActivity instance) {
    // A null instance fails here with a NullPointerException, because provideView returns its
    // argument as is.
    return Preconditions.checkNotNull(PickActivityModule.provideView(instance),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
