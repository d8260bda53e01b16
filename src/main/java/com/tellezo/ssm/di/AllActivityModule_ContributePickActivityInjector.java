/*
 * Sets up injection for PickActivity: one subcomponent over PickActivityModule and one
 * multibinding that puts its builder into the activity factory map.
 */
package com.tellezo.ssm.di;

import android.app.Activity;

import com.mwy.baselibrary.di.scope.ActivityScope;
import com.tellezo.ssm.di.module.PickActivityModule;
import com.tellezo.ssm.ui.pick.PickActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributePickActivityInjector.PickActivitySubcomponent.class)
public abstract class AllActivityModule_ContributePickActivityInjector {
  private AllActivityModule_ContributePickActivityInjector() {}

  /**
   * The builder is returned as a wildcard factory so entries for every activity type fit one map
   * of Activity factories.
   */
  @Binds
  @IntoMap
  @ActivityKey(PickActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PickActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(modules = PickActivityModule.class)
  public interface PickActivitySubcomponent extends AndroidInjector<PickActivity> {
    /**
     * Abstract so that Dagger can supply the implementation.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PickActivity> {}
  }
}
