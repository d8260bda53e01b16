/*
 * Builds MainPresenter objects for Dagger: each get() takes a MainContract.View from the stored
 * provider and constructs a new presenter with it.
 */
package com.tellezo.ssm.ui.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<MainContract.View> rootViewProvider;

  public MainPresenter_Factory(Provider<MainContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MainPresenter get() {
    // The view is fetched per call, not cached.
    return new MainPresenter(rootViewProvider.get());
  }

  public static MainPresenter_Factory create(Provider<MainContract.View> rootViewProvider) {
    return new MainPresenter_Factory(rootViewProvider);
  }
}
