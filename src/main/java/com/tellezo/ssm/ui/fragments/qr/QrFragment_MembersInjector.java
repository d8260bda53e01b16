/*
 * Supplies a QrFragment with its presenter: injectMembers pulls a QrPresenter from the stored
 * provider and passes it to BaseFragment_MembersInjector.injectPresenter, which sets it on the
 * fragment.
 */
package com.tellezo.ssm.ui.fragments.qr;

import com.mwy.baselibrary.common.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QrFragment_MembersInjector implements MembersInjector<QrFragment> {
  private final Provider<QrPresenter> presenterProvider;

  public QrFragment_MembersInjector(Provider<QrPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<QrFragment> create(Provider<QrPresenter> presenterProvider) {
    return new QrFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(QrFragment instance) {
    // The provider is asked once for each injectMembers call.
    BaseFragment_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
