/*
 * Builds LoginPresenter objects for Dagger: each get() takes a LoginContract.View from the stored
 * provider and passes it into a newly constructed presenter.
 */
package com.tellezo.ssm.ui.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.View> rootViewProvider;

  public LoginPresenter_Factory(Provider<LoginContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LoginPresenter get() {
    // The view provider is asked on every call and nothing is cached here.
    return new LoginPresenter(rootViewProvider.get());
  }

  public static LoginPresenter_Factory create(Provider<LoginContract.View> rootViewProvider) {
    return new LoginPresenter_Factory(rootViewProvider);
  }
}
