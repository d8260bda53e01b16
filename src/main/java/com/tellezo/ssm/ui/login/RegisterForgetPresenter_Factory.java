/*
 * Creates RegisterForgetPresenter objects for Dagger: each get() pulls a
 * RegisterForgetContract.View from the stored provider and builds a new presenter around it, so
 * two calls never return the same presenter.
 */
package com.tellezo.ssm.ui.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterForgetPresenter_Factory implements Factory<RegisterForgetPresenter> {
  private final Provider<RegisterForgetContract.View> rootViewProvider;

  public RegisterForgetPresenter_Factory(Provider<RegisterForgetContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public RegisterForgetPresenter get() {
    // The view is asked for on each call and is not cached.
    return new RegisterForgetPresenter(rootViewProvider.get());
  }

  public static RegisterForgetPresenter_Factory create(
      Provider<RegisterForgetContract.View> rootViewProvider) {
    return new RegisterForgetPresenter_Factory(rootViewProvider);
  }
}
