/*
 * Supplies a PaySuccessContract.View to Dagger on demand: get pulls the PaySuccessActivity from
 * the stored provider and passes it through PaySuccessActivityModule.provideView, which hands it
 * back unchanged. create wraps a provider in a new factory, and proxyProvideView applies the same
 * mapping to an activity the caller already holds.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.main_logic.status.PaySuccessActivity;
import com.tellezo.ssm.ui.main_logic.status.PaySuccessContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PaySuccessActivityModule_ProvideViewFactory implements Factory<PaySuccessContract.View> {
  private final Provider<PaySuccessActivity> activityProvider;

  public PaySuccessActivityModule_ProvideViewFactory(Provider<PaySuccessActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PaySuccessContract.View get() {
    // The check throws a NullPointerException with this message only when the provider yields
    // null.
    return Preconditions.checkNotNull(PaySuccessActivityModule.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static PaySuccessActivityModule_ProvideViewFactory create(
      Provider<PaySuccessActivity> activityProvider) {
    return new PaySuccessActivityModule_ProvideViewFactory(activityProvider);
  }

  public static PaySuccessContract.View proxyProvideView(PaySuccessActivity instance) {
    return Preconditions.checkNotNull(PaySuccessActivityModule.provideView(instance),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
