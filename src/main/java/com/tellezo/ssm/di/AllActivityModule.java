/*
 * Declares which activities can receive members injection through Dagger's Android injector map.
 * Each abstract method carries @ContributesAndroidInjector, so Dagger creates a subcomponent for
 * the returned activity type and installs the named per-screen module only in that subcomponent.
 * It then binds that subcomponent's builder into a map keyed by activity class. When an activity
 * asks to be injected, the injector looks up the activity's own class in that map, builds a fresh
 * subcomponent seeded with the instance and fills its fields. The methods have no bodies; only
 * their return types and annotations matter.
 */
package com.tellezo.ssm.di;

import com.mwy.baselibrary.di.component.BaseActivityComponent;
import com.mwy.baselibrary.di.scope.ActivityScope;
import com.tellezo.ssm.di.module.AccountInfoActivityModule;
import com.tellezo.ssm.di.module.BrandsActivityModule;
import com.tellezo.ssm.di.module.BusinessLicenseInfoActivityModule;
import com.tellezo.ssm.di.module.CommonWebActivityModule;
import com.tellezo.ssm.di.module.ContactInfoActivityModule;
import com.tellezo.ssm.di.module.ExtraInfoActivityModule;
import com.tellezo.ssm.di.module.LoginActivityModule;
import com.tellezo.ssm.di.module.MainActivityModule;
import com.tellezo.ssm.di.module.PaySuccessActivityModule;
import com.tellezo.ssm.di.module.PickActivityModule;
import com.tellezo.ssm.di.module.PreLoginActivityModule;
import com.tellezo.ssm.di.module.RegisterForgetActivityModule;
import com.tellezo.ssm.di.module.SplashActivityModule;
import com.tellezo.ssm.di.module.StateActivityModule;
import com.tellezo.ssm.ui.brands.BrandsActivity;
import com.tellezo.ssm.ui.common_web.CommonWebActivity;
import com.tellezo.ssm.ui.home.MainActivity;
import com.tellezo.ssm.ui.login.LoginActivity;
import com.tellezo.ssm.ui.login.PreLoginActivity;
import com.tellezo.ssm.ui.login.RegisterForgetActivity;
import com.tellezo.ssm.ui.main_logic.AccountInfoActivity;
import com.tellezo.ssm.ui.main_logic.BusinessLicenseInfoActivity;
import com.tellezo.ssm.ui.main_logic.ContactInfoActivity;
import com.tellezo.ssm.ui.main_logic.ExtraInfoActivity;
import com.tellezo.ssm.ui.main_logic.status.PaySuccessActivity;
import com.tellezo.ssm.ui.main_logic.status.StateActivity;
import com.tellezo.ssm.ui.pick.PickActivity;
import com.tellezo.ssm.ui.splash.SplashActivity;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

/**
 * Listing BaseActivityComponent lets the component that includes this module hand out that
 * subcomponent's builder alongside the per-activity ones.
 */
@Module(subcomponents = { BaseActivityComponent.class })
public abstract class AllActivityModule {

    // @ActivityScope is applied to the subcomponent made for PreLoginActivity, so scoped bindings
    // in PreLoginActivityModule yield one instance per injection of one activity.
    @ActivityScope
    @ContributesAndroidInjector(modules = PreLoginActivityModule.class)
    abstract PreLoginActivity contributePreLoginActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = LoginActivityModule.class)
    abstract LoginActivity contributeLoginActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = RegisterForgetActivityModule.class)
    abstract RegisterForgetActivity contributeRegisterForgetActivityInjector();


    // Bindings in MainActivityModule are visible only while injecting MainActivity, not to the
    // other screens listed here.
    @ActivityScope
    @ContributesAndroidInjector(modules = MainActivityModule.class)
    abstract MainActivity contributeMainActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = CommonWebActivityModule.class)
    abstract CommonWebActivity contributeCommonWebActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = AccountInfoActivityModule.class)
    abstract AccountInfoActivity contributeAccountInfoActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = ContactInfoActivityModule.class)
    abstract ContactInfoActivity contributeContactInfoActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = ExtraInfoActivityModule.class)
    abstract ExtraInfoActivity contributeExtraInfoActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = BusinessLicenseInfoActivityModule.class)
    abstract BusinessLicenseInfoActivity contributeBusinessLicenseInfoActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = StateActivityModule.class)
    abstract StateActivity contributeStateActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = SplashActivityModule.class)
    abstract SplashActivity contributeSplashActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = PaySuccessActivityModule.class)
    abstract PaySuccessActivity contributePaySuccessActivityInjector();

    @ActivityScope
    @ContributesAndroidInjector(modules = PickActivityModule.class)
    abstract PickActivity contributePickActivityInjector();

    // Each activity class may appear once here; a second method returning the same class adds a
    // duplicate map key, which Dagger rejects at build time. A new screen that calls injection
    // needs its own method, or lookup fails at runtime with no factory bound for its class.
    @ActivityScope
    @ContributesAndroidInjector(modules = BrandsActivityModule.class)
    abstract BrandsActivity contributeBrandsActivityInjector();
}
