/*
 * Declares the MainActivity subcomponent with MainActivityModule's bindings and puts its builder
 * into the activity injector factory map, keyed by MainActivity.
 */
package com.tellezo.ssm.di;

import android.app.Activity;

import com.mwy.baselibrary.di.scope.ActivityScope;
import com.tellezo.ssm.di.module.MainActivityModule;
import com.tellezo.ssm.ui.home.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the MainActivity subcomponent with the enclosing component.
 */
@Module(subcomponents = AllActivityModule_ContributeMainActivityInjector.MainActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeMainActivityInjector {
  /**
   * Never instantiated, because all of its bindings are abstract.
   */
  private AllActivityModule_ContributeMainActivityInjector() {}

  /**
   * Maps MainActivity to its builder. Duplicate class keys are rejected.
   */
  @Binds
  @IntoMap
  @ActivityKey(MainActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(MainActivitySubcomponent.Builder builder);

  /**
   * Bindings marked ActivityScope are created once per subcomponent, so each MainActivity instance
   * has its own set of them.
   */
  @ActivityScope
  @Subcomponent(modules = MainActivityModule.class)
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    /**
     * The activity being injected seeds this builder and becomes a binding that MainActivityModule
     * can depend on.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MainActivity> {}
  }
}
