/*
 * Supplies DataCollectContract.View for BusinessLicenseInfoActivity: get() pulls the activity from
 * activityProvider and hands it to BusinessLicenseInfoActivityModule.provideView, which returns it
 * as the view. create is a static alias for the constructor, and proxyProvideView does the same
 * mapping for an activity already in hand.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.main_logic.BusinessLicenseInfoActivity;
import com.tellezo.ssm.ui.main_logic.DataCollectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BusinessLicenseInfoActivityModule_ProvideViewFactory
    implements Factory<DataCollectContract.View> {
  /**
   * Held, not called, at construction.
   */
  private final Provider<BusinessLicenseInfoActivity> activityProvider;

  public BusinessLicenseInfoActivityModule_ProvideViewFactory(
      Provider<BusinessLicenseInfoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Because provideView returns its argument, this throws NullPointerException only when
   * activityProvider.get() returns null.
   */
  @Override
  public DataCollectContract.View get() {
    return Preconditions.checkNotNull(
        BusinessLicenseInfoActivityModule.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static BusinessLicenseInfoActivityModule_ProvideViewFactory create(
      Provider<BusinessLicenseInfoActivity> activityProvider) {
    return new BusinessLicenseInfoActivityModule_ProvideViewFactory(activityProvider);
  }

  public static DataCollectContract.View proxyProvideView(BusinessLicenseInfoActivity activity) {
    return Preconditions.checkNotNull(
        BusinessLicenseInfoActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
