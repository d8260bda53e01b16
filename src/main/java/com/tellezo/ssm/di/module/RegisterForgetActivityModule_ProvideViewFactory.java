/*
 * Supplies RegisterForgetContract.View to Dagger by reading the RegisterForgetActivity from
 * activityProvider on each get call and passing it through
 * RegisterForgetActivityModule.provideView, which returns the same object. create builds a factory
 * for a given provider, while proxyProvideView maps an activity the caller already has without any
 * provider.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.login.RegisterForgetActivity;
import com.tellezo.ssm.ui.login.RegisterForgetContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RegisterForgetActivityModule_ProvideViewFactory implements Factory<RegisterForgetContract.View> {
  private final Provider<RegisterForgetActivity> activityProvider;

  public RegisterForgetActivityModule_ProvideViewFactory(
      Provider<RegisterForgetActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public RegisterForgetContract.View get() {
    // A null activity from the provider ends in a NullPointerException with this message rather
    // than a null view.
    return Preconditions.checkNotNull(RegisterForgetActivityModule.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static RegisterForgetActivityModule_ProvideViewFactory create(
      Provider<RegisterForgetActivity> activityProvider) {
    return new RegisterForgetActivityModule_ProvideViewFactory(activityProvider);
  }

  public static RegisterForgetContract.View proxyProvideView(RegisterForgetActivity instance) {
    return Preconditions.checkNotNull(RegisterForgetActivityModule.provideView(instance),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
