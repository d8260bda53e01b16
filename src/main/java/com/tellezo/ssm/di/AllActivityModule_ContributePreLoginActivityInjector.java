/*
 * Makes PreLoginActivity injectable by declaring its scoped subcomponent, with
 * PreLoginActivityModule installed, and mapping that subcomponent's builder to
 * PreLoginActivity.class.
 */
package com.tellezo.ssm.di;

import android.app.Activity;

import com.mwy.baselibrary.di.scope.ActivityScope;
import com.tellezo.ssm.di.module.PreLoginActivityModule;
import com.tellezo.ssm.ui.login.PreLoginActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributePreLoginActivityInjector.PreLoginActivitySubcomponent.class)
public abstract class AllActivityModule_ContributePreLoginActivityInjector {
  private AllActivityModule_ContributePreLoginActivityInjector() {}

  /**
   * When PreLoginActivity requests injection, this entry is found by its class, create(activity)
   * runs on the builder and the resulting injector fills its fields.
   */
  @Binds
  @IntoMap
  @ActivityKey(PreLoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PreLoginActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(modules = PreLoginActivityModule.class)
  public interface PreLoginActivitySubcomponent extends AndroidInjector<PreLoginActivity> {
    /**
     * The inherited seedInstance binds the activity so the module can use it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PreLoginActivity> {}
  }
}
