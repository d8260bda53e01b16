/*
 * Declares the LoginActivity subcomponent, built with LoginActivityModule, and binds its builder
 * into the map of activity injector factories under the LoginActivity key. An injector can then
 * find the factory for that activity.
 */
package com.tellezo.ssm.di;

import android.app.Activity;

import com.mwy.baselibrary.di.scope.ActivityScope;
import com.tellezo.ssm.di.module.LoginActivityModule;
import com.tellezo.ssm.ui.login.LoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the LoginActivity subcomponent with the enclosing component.
 */
@Module(subcomponents = AllActivityModule_ContributeLoginActivityInjector.LoginActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeLoginActivityInjector {
  /**
   * Private, because the module has only abstract bindings and is never instantiated.
   */
  private AllActivityModule_ContributeLoginActivityInjector() {}

  /**
   * Maps LoginActivity to its builder. Only one entry per class key is allowed.
   */
  @Binds
  @IntoMap
  @ActivityKey(LoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

  /**
   * Scoped bindings live as long as one subcomponent instance, so each injected LoginActivity gets
   * its own set.
   */
  @ActivityScope
  @Subcomponent(modules = LoginActivityModule.class)
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    /**
     * The builder is seeded with the activity being injected, which makes that activity available
     * as a binding inside the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity> {}
  }
}
