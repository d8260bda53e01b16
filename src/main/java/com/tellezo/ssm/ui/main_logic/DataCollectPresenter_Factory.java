/*
 * Builds a DataCollectPresenter by resolving the contract view from its provider and passing it to
 * the presenter's constructor.
 */
package com.tellezo.ssm.ui.main_logic;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataCollectPresenter_Factory implements Factory<DataCollectPresenter> {
  private final Provider<DataCollectContract.View> rootViewProvider;

  public DataCollectPresenter_Factory(
      Provider<DataCollectContract.View> rootViewProvider) {
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * Every call constructs a new presenter and asks the view provider again, so no presenter is
   * cached here.
   */
  @Override
  public DataCollectPresenter get() {
    return new DataCollectPresenter(rootViewProvider.get());
  }

  public static DataCollectPresenter_Factory create(
      Provider<DataCollectContract.View> rootViewProvider) {
    return new DataCollectPresenter_Factory(rootViewProvider);
  }
}
