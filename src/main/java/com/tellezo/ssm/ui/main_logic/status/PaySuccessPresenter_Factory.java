/*
 * Creates a PaySuccessPresenter from the PaySuccessContract.View that its provider returns,
 * passing that view straight into the presenter's constructor.
 */
package com.tellezo.ssm.ui.main_logic.status;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaySuccessPresenter_Factory implements Factory<PaySuccessPresenter> {
  private final Provider<PaySuccessContract.View> rootViewProvider;

  public PaySuccessPresenter_Factory(Provider<PaySuccessContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Makes a new presenter on every call and queries the view provider each time, so nothing is
   * cached.
   */
  @Override
  public PaySuccessPresenter get() {
    return new PaySuccessPresenter(rootViewProvider.get());
  }

  public static PaySuccessPresenter_Factory create(
      Provider<PaySuccessContract.View> rootViewProvider) {
    return new PaySuccessPresenter_Factory(rootViewProvider);
  }
}
