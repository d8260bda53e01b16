/*
 * Wires PaySuccessActivity into Android injection through an activity-scoped subcomponent that
 * installs PaySuccessActivityModule, with its builder mapped under PaySuccessActivity.class.
 */
package com.tellezo.ssm.di;

import android.app.Activity;

import com.mwy.baselibrary.di.scope.ActivityScope;
import com.tellezo.ssm.di.module.PaySuccessActivityModule;
import com.tellezo.ssm.ui.main_logic.status.PaySuccessActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributePaySuccessActivityInjector.PaySuccessActivitySubcomponent.class)
public abstract class AllActivityModule_ContributePaySuccessActivityInjector {
  private AllActivityModule_ContributePaySuccessActivityInjector() {}

  /**
   * The map key must match the activity's runtime class exactly; lookup is by that class, so a
   * subclass would need its own entry.
   */
  @Binds
  @IntoMap
  @ActivityKey(PaySuccessActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(PaySuccessActivitySubcomponent.Builder builder);

  /**
   * ActivityScope ties scoped bindings to this subcomponent's lifetime.
   */
  @ActivityScope
  @Subcomponent(modules = PaySuccessActivityModule.class)
  public interface PaySuccessActivitySubcomponent extends AndroidInjector<PaySuccessActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<PaySuccessActivity> {}
  }
}
