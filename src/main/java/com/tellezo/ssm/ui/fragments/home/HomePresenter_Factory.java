/*
 * Builds HomePresenter objects for Dagger: get() takes a view from the stored provider and
 * constructs a presenter around it, so every call returns a new presenter.
 */
package com.tellezo.ssm.ui.fragments.home;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private final Provider<HomeContract.View> rootViewProvider;

  public HomePresenter_Factory(Provider<HomeContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public HomePresenter get() {
    // The view is fetched on each call and is not cached by this factory.
    return new HomePresenter(rootViewProvider.get());
  }

  public static HomePresenter_Factory create(Provider<HomeContract.View> rootViewProvider) {
    return new HomePresenter_Factory(rootViewProvider);
  }
}
