/*
 * Provides DataCollectContract.View on demand by asking the stored AccountInfoActivity provider
 * for the activity and passing it to AccountInfoActivityModule.provideView. The constructor and
 * create build the same factory; proxyProvideView is the direct form for callers that already hold
 * the activity.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.main_logic.AccountInfoActivity;
import com.tellezo.ssm.ui.main_logic.DataCollectContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountInfoActivityModule_ProvideViewFactory implements Factory<DataCollectContract.View> {
  private final Provider<AccountInfoActivity> activityProvider;

  public AccountInfoActivityModule_ProvideViewFactory(
      Provider<AccountInfoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * Nothing is cached: each call queries activityProvider again, and a null result throws
   * NullPointerException with the message below.
   */
  @Override
  public DataCollectContract.View get() {
    return Preconditions.checkNotNull(
        AccountInfoActivityModule.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AccountInfoActivityModule_ProvideViewFactory create(
      Provider<AccountInfoActivity> activityProvider) {
    return new AccountInfoActivityModule_ProvideViewFactory(activityProvider);
  }

  public static DataCollectContract.View proxyProvideView(AccountInfoActivity activity) {
    return Preconditions.checkNotNull(
        AccountInfoActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
