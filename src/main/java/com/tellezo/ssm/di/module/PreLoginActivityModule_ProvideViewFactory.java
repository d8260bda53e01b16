/*
 * Gives Dagger a PreLoginContract.View by fetching the PreLoginActivity from activityProvider each
 * time get runs and returning it through PreLoginActivityModule.provideView, with no caching
 * between calls. create wraps a provider; proxyProvideView maps an activity passed in directly.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.login.PreLoginActivity;
import com.tellezo.ssm.ui.login.PreLoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreLoginActivityModule_ProvideViewFactory implements Factory<PreLoginContract.View> {
  private final Provider<PreLoginActivity> activityProvider;

  public PreLoginActivityModule_ProvideViewFactory(Provider<PreLoginActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PreLoginContract.View get() {
    // Since provideView passes its argument straight back, this null check rejects only a null
    // activity from the provider, throwing NullPointerException with the message below.
    return Preconditions.checkNotNull(PreLoginActivityModule.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PreLoginActivityModule_ProvideViewFactory create(
      Provider<PreLoginActivity> activityProvider) {
    return new PreLoginActivityModule_ProvideViewFactory(activityProvider);
  }

  public static PreLoginContract.View proxyProvideView(PreLoginActivity instance) {
    return Preconditions.checkNotNull(PreLoginActivityModule.provideView(instance),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
