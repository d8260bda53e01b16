/*
 * Fills a RegisterForgetActivity's dependencies, which are held as three providers: a
 * support-library fragment injector, a framework fragment injector and a RegisterForgetPresenter.
 * create and the constructor build the same injector. injectMembers asks each provider once and
 * passes the result to a static helper of BaseInjectActivity_MembersInjector or
 * BaseActivity_MembersInjector, which sets it on the activity.
 */
package com.tellezo.ssm.ui.login;

import android.support.v4.app.Fragment;

import com.mwy.baselibrary.common.BaseActivity_MembersInjector;
import com.mwy.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RegisterForgetActivity_MembersInjector implements MembersInjector<RegisterForgetActivity> {
  /**
   * Dispatching injector for support-library fragments, kept apart from the framework
   * android.app.Fragment injector below.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

  private final Provider<RegisterForgetPresenter> presenterProvider;

  public RegisterForgetActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<RegisterForgetPresenter> presenterProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RegisterForgetActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
      Provider<RegisterForgetPresenter> presenterProvider) {
    return new RegisterForgetActivity_MembersInjector(
        supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
  }

  @Override
  public void injectMembers(RegisterForgetActivity instance) {
    // Both fragment injectors are set before the presenter. Every injectMembers call invokes all
    // three providers once, so a repeat injection picks up whatever they return next.
    BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
    BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
  }
}
