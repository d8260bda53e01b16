/*
 * Builds PreLoginPresenter objects for Dagger: get() fetches a PreLoginContract.View from the
 * stored provider and constructs a new presenter with it, so each call returns a separate
 * instance.
 */
package com.tellezo.ssm.ui.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreLoginPresenter_Factory implements Factory<PreLoginPresenter> {
  private final Provider<PreLoginContract.View> rootViewProvider;

  public PreLoginPresenter_Factory(Provider<PreLoginContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PreLoginPresenter get() {
    // The view is obtained on every call, not held by the factory.
    return new PreLoginPresenter(rootViewProvider.get());
  }

  public static PreLoginPresenter_Factory create(Provider<PreLoginContract.View> rootViewProvider) {
    return new PreLoginPresenter_Factory(rootViewProvider);
  }
}
