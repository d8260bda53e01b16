/*
 * Produces QrPresenter objects for Dagger: get() fetches a QrContract.View from the stored
 * provider and wraps it in a new presenter on every call.
 */
package com.tellezo.ssm.ui.fragments.qr;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QrPresenter_Factory implements Factory<QrPresenter> {
  private final Provider<QrContract.View> rootViewProvider;

  public QrPresenter_Factory(Provider<QrContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public QrPresenter get() {
    // The view comes from the provider each time and is not kept by this factory.
    return new QrPresenter(rootViewProvider.get());
  }

  public static QrPresenter_Factory create(Provider<QrContract.View> rootViewProvider) {
    return new QrPresenter_Factory(rootViewProvider);
  }
}
