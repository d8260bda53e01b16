/*
 * Creates MinePresenter instances for Dagger: each get() obtains a MineContract.View from the
 * stored provider and passes it to a newly constructed presenter.
 */
package com.tellezo.ssm.ui.fragments.mine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final Provider<MineContract.View> rootViewProvider;

  public MinePresenter_Factory(Provider<MineContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public MinePresenter get() {
    // The view provider is asked on every call, so no view is held between calls.
    return new MinePresenter(rootViewProvider.get());
  }

  public static MinePresenter_Factory create(Provider<MineContract.View> rootViewProvider) {
    return new MinePresenter_Factory(rootViewProvider);
  }
}
