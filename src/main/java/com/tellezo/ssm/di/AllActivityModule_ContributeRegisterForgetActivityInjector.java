/*
 * Gives RegisterForgetActivity its own injector: an activity-scoped subcomponent built with
 * RegisterForgetActivityModule, reachable through a map entry keyed by
 * RegisterForgetActivity.class.
 */
package com.tellezo.ssm.di;

import android.app.Activity;

import com.mwy.baselibrary.di.scope.ActivityScope;
import com.tellezo.ssm.di.module.RegisterForgetActivityModule;
import com.tellezo.ssm.ui.login.RegisterForgetActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeRegisterForgetActivityInjector.RegisterForgetActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeRegisterForgetActivityInjector {
  /**
   * No instances are needed because every member is abstract or an interface.
   */
  private AllActivityModule_ContributeRegisterForgetActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(RegisterForgetActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(RegisterForgetActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(modules = RegisterForgetActivityModule.class)
  public interface RegisterForgetActivitySubcomponent extends AndroidInjector<RegisterForgetActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RegisterForgetActivity> {}
  }
}
