/*
 * Registers StateActivity with the activity injector map through a subcomponent that installs
 * StateActivityModule and a binding of its builder under StateActivity.class.
 */
package com.tellezo.ssm.di;

import android.app.Activity;

import com.mwy.baselibrary.di.scope.ActivityScope;
import com.tellezo.ssm.di.module.StateActivityModule;
import com.tellezo.ssm.ui.main_logic.status.StateActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeStateActivityInjector.StateActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeStateActivityInjector {
  private AllActivityModule_ContributeStateActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(StateActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(StateActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(modules = StateActivityModule.class)
  public interface StateActivitySubcomponent extends AndroidInjector<StateActivity> {
    /**
     * Dagger implements this builder; callers use create(activity).
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<StateActivity> {}
  }
}
