/*
 * Produces CommonWebContract.View by fetching a CommonWebActivity from the held provider and
 * passing it through CommonWebActivityModule.provideView on every get() call. The static create
 * method and the public constructor are interchangeable ways to build it.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.common_web.CommonWebActivity;
import com.tellezo.ssm.ui.common_web.CommonWebContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonWebActivityModule_ProvideViewFactory
    implements Factory<CommonWebContract.View> {
  private final Provider<CommonWebActivity> activityProvider;

  public CommonWebActivityModule_ProvideViewFactory(Provider<CommonWebActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CommonWebContract.View get() {
    return Preconditions.checkNotNull(
        CommonWebActivityModule.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static CommonWebActivityModule_ProvideViewFactory create(
      Provider<CommonWebActivity> activityProvider) {
    return new CommonWebActivityModule_ProvideViewFactory(activityProvider);
  }

  /**
   * Used when the activity is already available; applies the same non-null check as get() without
   * touching any provider.
   */
  public static CommonWebContract.View proxyProvideView(CommonWebActivity activity) {
    return Preconditions.checkNotNull(
        CommonWebActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
