/*
 * Supplies a StateActivity with dispatching injectors for support and framework fragments plus a
 * StatePresenter. The constructor or create stores the three providers, and they are only resolved
 * inside injectMembers. That method passes the support injector, then the framework injector, then
 * the presenter to the base-class injection helpers.
 */
package com.tellezo.ssm.ui.main_logic.status;

import android.support.v4.app.Fragment;

import com.mwy.baselibrary.common.BaseActivity_MembersInjector;
import com.mwy.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class StateActivity_MembersInjector implements MembersInjector<StateActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>>
      supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>>
      frameworkFragmentInjectorProvider;

  /**
   * This is the same presenter type the state fragments in this package receive. Whether they
   * share one instance depends on how the provider is bound, since each injector calls get()
   * separately.
   */
  private final Provider<StatePresenter> presenterProvider;

  public StateActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<StatePresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StateActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>>
          frameworkFragmentInjectorProvider,
      Provider<StatePresenter> presenterProvider) {
    return new StateActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  /**
   * Each call resolves all three providers again.
   */
  @Override
  public void injectMembers(StateActivity instance) {
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(
        instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(
        instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
