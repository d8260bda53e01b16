/*
 * Injects a MainActivity with three dependencies held as providers: one dispatching injector for
 * support-library fragments, one for framework fragments, and a MainPresenter. The constructor and
 * the static create method build the same injector. injectMembers calls each provider's get() once
 * and passes the results to static helpers of BaseInjectActivity_MembersInjector and
 * BaseActivity_MembersInjector, which set them on the activity.
 */
package com.tellezo.ssm.ui.home;

import android.support.v4.app.Fragment;

import com.mwy.baselibrary.common.BaseActivity_MembersInjector;
import com.mwy.baselibrary.common.BaseInjectActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * Supplies the DispatchingAndroidInjector for the activity's support-library fragments, as
     * opposed to the framework android.app.Fragment one below.
     */
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    private final Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider;

    private final Provider<MainPresenter> presenterProvider;

    public MainActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
                                        Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
                                        Provider<MainPresenter> presenterProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.frameworkFragmentInjectorProvider = frameworkFragmentInjectorProvider;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MainActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
                                                       Provider<DispatchingAndroidInjector<android.app.Fragment>> frameworkFragmentInjectorProvider,
                                                       Provider<MainPresenter> presenterProvider) {
        return new MainActivity_MembersInjector(supportFragmentInjectorProvider, frameworkFragmentInjectorProvider, presenterProvider);
    }

    @Override
    public void injectMembers(MainActivity instance) {
        // The two fragment injectors are set before the presenter. Each get() runs once per call,
        // so a provider that creates objects gives new ones on every injection.
        BaseInjectActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
        BaseInjectActivity_MembersInjector.injectFrameworkFragmentInjector(instance, frameworkFragmentInjectorProvider.get());
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider.get());
    }
}
