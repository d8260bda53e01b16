/*
 * Yields a DefaultContract.View for Dagger: get asks activityProvider for the SplashActivity and
 * hands it to SplashActivityModule.provideView, returning the same object it got. create builds
 * the factory from a provider; proxyProvideView applies the mapping to an activity given directly.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.common.DefaultContract;
import com.tellezo.ssm.ui.splash.SplashActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashActivityModule_ProvideViewFactory implements Factory<DefaultContract.View> {
  private final Provider<SplashActivity> activityProvider;

  public SplashActivityModule_ProvideViewFactory(Provider<SplashActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DefaultContract.View get() {
    return Preconditions.checkNotNull(SplashActivityModule.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SplashActivityModule_ProvideViewFactory create(
      Provider<SplashActivity> activityProvider) {
    return new SplashActivityModule_ProvideViewFactory(activityProvider);
  }

  public static DefaultContract.View proxyProvideView(SplashActivity instance) {
    // Null input throws NullPointerException here, as provideView does not replace it.
    return Preconditions.checkNotNull(SplashActivityModule.provideView(instance),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
