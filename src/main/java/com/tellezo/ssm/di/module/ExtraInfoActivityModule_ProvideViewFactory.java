/*
 * Hands out DataCollectContract.View for ExtraInfoActivity. get() reads activityProvider, runs
 * ExtraInfoActivityModule.provideView and checks the result is non-null; create wraps the
 * constructor, and proxyProvideView repeats the mapping and check for a caller-supplied activity.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.main_logic.DataCollectContract;
import com.tellezo.ssm.ui.main_logic.ExtraInfoActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtraInfoActivityModule_ProvideViewFactory
    implements Factory<DataCollectContract.View> {
  /**
   * Stored only; not called until get(), and called again on every get().
   */
  private final Provider<ExtraInfoActivity> activityProvider;

  public ExtraInfoActivityModule_ProvideViewFactory(
      Provider<ExtraInfoActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public DataCollectContract.View get() {
    return Preconditions.checkNotNull(
        ExtraInfoActivityModule.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ExtraInfoActivityModule_ProvideViewFactory create(
      Provider<ExtraInfoActivity> activityProvider) {
    return new ExtraInfoActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * Example: proxyProvideView(a) returns a itself; proxyProvideView(null) throws
   * NullPointerException.
   */
  public static DataCollectContract.View proxyProvideView(ExtraInfoActivity activity) {
    return Preconditions.checkNotNull(
        ExtraInfoActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
