/*
 * Registers injection for CommonWebActivity by pairing a dedicated activity-scoped subcomponent
 * with a map entry keyed by CommonWebActivity.class.
 */
package com.tellezo.ssm.di;

import android.app.Activity;

import com.mwy.baselibrary.di.scope.ActivityScope;
import com.tellezo.ssm.di.module.CommonWebActivityModule;
import com.tellezo.ssm.ui.common_web.CommonWebActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeCommonWebActivityInjector.CommonWebActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeCommonWebActivityInjector {
  private AllActivityModule_ContributeCommonWebActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(CommonWebActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CommonWebActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(modules = CommonWebActivityModule.class)
  public interface CommonWebActivitySubcomponent extends AndroidInjector<CommonWebActivity> {
    /**
     * Calling create(activity) on this builder seeds the instance and builds the subcomponent in
     * one step.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CommonWebActivity> {}
  }
}
