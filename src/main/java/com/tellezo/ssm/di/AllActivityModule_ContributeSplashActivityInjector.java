/*
 * Declares the SplashActivity subcomponent, built from SplashActivityModule, and registers its
 * builder in the activity injector factory map under the SplashActivity key. Injecting that
 * activity then resolves its own bindings.
 */
package com.tellezo.ssm.di;

import android.app.Activity;

import com.mwy.baselibrary.di.scope.ActivityScope;
import com.tellezo.ssm.di.module.SplashActivityModule;
import com.tellezo.ssm.ui.splash.SplashActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the SplashActivity subcomponent with the enclosing component.
 */
@Module(subcomponents = AllActivityModule_ContributeSplashActivityInjector.SplashActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeSplashActivityInjector {
  /**
   * The private constructor blocks instantiation, because the module holds only abstract
   * declarations.
   */
  private AllActivityModule_ContributeSplashActivityInjector() {}

  /**
   * Maps SplashActivity to its builder. Duplicate keys are rejected by Dagger.
   */
  @Binds
  @IntoMap
  @ActivityKey(SplashActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(SplashActivitySubcomponent.Builder builder);

  /**
   * ActivityScope makes scoped bindings single within one subcomponent instance, so one set exists
   * per injected SplashActivity.
   */
  @ActivityScope
  @Subcomponent(modules = SplashActivityModule.class)
  public interface SplashActivitySubcomponent extends AndroidInjector<SplashActivity> {
    /**
     * Seeded with the SplashActivity being injected, so its module can receive that activity as a
     * dependency.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SplashActivity> {}
  }
}
