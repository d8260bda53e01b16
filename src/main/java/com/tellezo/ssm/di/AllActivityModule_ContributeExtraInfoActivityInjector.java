/*
 * Provides the injector for ExtraInfoActivity: a subcomponent built from ExtraInfoActivityModule
 * and a binding of its builder into the class-keyed activity factory map.
 */
package com.tellezo.ssm.di;

import android.app.Activity;

import com.mwy.baselibrary.di.scope.ActivityScope;
import com.tellezo.ssm.di.module.ExtraInfoActivityModule;
import com.tellezo.ssm.ui.main_logic.ExtraInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeExtraInfoActivityInjector.ExtraInfoActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeExtraInfoActivityInjector {
  /**
   * The private constructor blocks instances; Dagger needs none.
   */
  private AllActivityModule_ContributeExtraInfoActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(ExtraInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ExtraInfoActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(modules = ExtraInfoActivityModule.class)
  public interface ExtraInfoActivitySubcomponent extends AndroidInjector<ExtraInfoActivity> {
    /**
     * The activity instance passed to the builder becomes a binding, so ExtraInfoActivityModule
     * may depend on ExtraInfoActivity directly.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ExtraInfoActivity> {}
  }
}
