/*
 * Maps a Provider of MainActivity to MainContract.View through MainActivityModule.provideView,
 * checking the result is non-null. get() reaches the provider each time; proxyProvideView takes
 * the activity as an argument instead.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.home.MainActivity;
import com.tellezo.ssm.ui.home.MainContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideViewFactory
    implements Factory<MainContract.View> {
  private final Provider<MainActivity> activityProvider;

  public MainActivityModule_ProvideViewFactory(
      Provider<MainActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  /**
   * For example, if activityProvider returns activity m, get() returns m; if it returns null,
   * get() throws NullPointerException.
   */
  @Override
  public MainContract.View get() {
    return Preconditions.checkNotNull(
        MainActivityModule.provideView(activityProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor.
   */
  public static MainActivityModule_ProvideViewFactory create(
      Provider<MainActivity> activityProvider) {
    return new MainActivityModule_ProvideViewFactory(activityProvider);
  }

  public static MainContract.View proxyProvideView(MainActivity activity) {
    return Preconditions.checkNotNull(
        MainActivityModule.provideView(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
