/*
 * Resolves QrContract.View for Dagger: get takes the QrFragment from fragmentProvider and passes
 * it through QrFragmentModule.provideView, and proxyProvideView does the same for a fragment
 * supplied directly. create is the static constructor taking the provider.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.fragments.qr.QrContract;
import com.tellezo.ssm.ui.fragments.qr.QrFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QrFragmentModule_ProvideViewFactory implements Factory<QrContract.View> {
  /**
   * Queried anew on every get call; this class stores no fragment itself.
   */
  private final Provider<QrFragment> fragmentProvider;

  public QrFragmentModule_ProvideViewFactory(Provider<QrFragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public QrContract.View get() {
    // Throws NullPointerException with this message if fragmentProvider returns null.
    return Preconditions.checkNotNull(QrFragmentModule.provideView(fragmentProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static QrFragmentModule_ProvideViewFactory create(
      Provider<QrFragment> fragmentProvider) {
    return new QrFragmentModule_ProvideViewFactory(fragmentProvider);
  }

  public static QrContract.View proxyProvideView(QrFragment instance) {
    return Preconditions.checkNotNull(QrFragmentModule.provideView(instance),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
