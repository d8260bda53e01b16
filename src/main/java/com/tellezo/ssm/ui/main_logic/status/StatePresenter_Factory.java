/*
 * Builds a StatePresenter by taking a StateContract.View from its provider and passing it to the
 * presenter's constructor.
 */
package com.tellezo.ssm.ui.main_logic.status;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StatePresenter_Factory implements Factory<StatePresenter> {
  private final Provider<StateContract.View> rootViewProvider;

  public StatePresenter_Factory(Provider<StateContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Each call creates a new presenter and asks the view provider again.
   */
  @Override
  public StatePresenter get() {
    return new StatePresenter(rootViewProvider.get());
  }

  public static StatePresenter_Factory create(Provider<StateContract.View> rootViewProvider) {
    return new StatePresenter_Factory(rootViewProvider);
  }
}
