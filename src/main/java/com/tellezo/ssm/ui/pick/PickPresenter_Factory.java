/*
 * Dagger factory for PickPresenter. Each get() builds a new presenter around the view that
 * rootViewProvider returns at that call, and create wraps the constructor.
 */
package com.tellezo.ssm.ui.pick;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PickPresenter_Factory implements Factory<PickPresenter> {
  private final Provider<PickContract.View> rootViewProvider;

  public PickPresenter_Factory(Provider<PickContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PickPresenter get() {
    return new PickPresenter(rootViewProvider.get());
  }

  public static PickPresenter_Factory create(Provider<PickContract.View> rootViewProvider) {
    return new PickPresenter_Factory(rootViewProvider);
  }
}
