/*
 * Turns a Provider of BrandsActivity into a Factory of BrandsContract.View by routing each request
 * through BrandsActivityModule.provideView. Both get() and proxyProvideView reject a null result
 * via Preconditions.checkNotNull.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.brands.BrandsActivity;
import com.tellezo.ssm.ui.brands.BrandsContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BrandsActivityModule_ProvideViewFactory implements Factory<BrandsContract.View> {
  /**
   * Consulted on every get(), so the view returned always matches whatever activity this provider
   * yields at that moment.
   */
  private final Provider<BrandsActivity> activityProvider;

  public BrandsActivityModule_ProvideViewFactory(Provider<BrandsActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public BrandsContract.View get() {
    return Preconditions.checkNotNull(
        BrandsActivityModule.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BrandsActivityModule_ProvideViewFactory create(
      Provider<BrandsActivity> activityProvider) {
    return new BrandsActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * Skips the provider; the caller passes the activity directly.
   */
  public static BrandsContract.View proxyProvideView(BrandsActivity activity) {
    return Preconditions.checkNotNull(
        BrandsActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
