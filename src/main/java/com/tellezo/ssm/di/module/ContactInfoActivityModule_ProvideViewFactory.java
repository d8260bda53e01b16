/*
 * Adapts a Provider of ContactInfoActivity into a Factory of DataCollectContract.View. Each get()
 * fetches the activity afresh and returns it through ContactInfoActivityModule.provideView, so
 * consumers see the activity itself typed as the view; proxyProvideView does that for an activity
 * passed in.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.main_logic.ContactInfoActivity;
import com.tellezo.ssm.ui.main_logic.DataCollectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ContactInfoActivityModule_ProvideViewFactory
    implements Factory<DataCollectContract.View> {
  private final Provider<ContactInfoActivity> activityProvider;

  public ContactInfoActivityModule_ProvideViewFactory(
      Provider<ContactInfoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Preconditions.checkNotNull turns a null from the provider into an immediate
   * NullPointerException instead of injecting null.
   */
  @Override
  public DataCollectContract.View get() {
    return Preconditions.checkNotNull(
        ContactInfoActivityModule.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContactInfoActivityModule_ProvideViewFactory create(
      Provider<ContactInfoActivity> activityProvider) {
    return new ContactInfoActivityModule_ProvideViewFactory(activityProvider);
  }

  public static DataCollectContract.View proxyProvideView(ContactInfoActivity activity) {
    return Preconditions.checkNotNull(
        ContactInfoActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
