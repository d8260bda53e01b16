/*
 * Makes BrandsActivity injectable by declaring an activity-scoped subcomponent over
 * BrandsActivityModule and binding its builder into the activity-keyed injector map.
 */
package com.tellezo.ssm.di;

import android.app.Activity;

import com.mwy.baselibrary.di.scope.ActivityScope;
import com.tellezo.ssm.di.module.BrandsActivityModule;
import com.tellezo.ssm.ui.brands.BrandsActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeBrandsActivityInjector.BrandsActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeBrandsActivityInjector {
  private AllActivityModule_ContributeBrandsActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(BrandsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BrandsActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(modules = BrandsActivityModule.class)
  public interface BrandsActivitySubcomponent extends AndroidInjector<BrandsActivity> {
    /**
     * Inherits seedInstance from AndroidInjector.Builder, so the activity itself is available as a
     * binding in BrandsActivityModule.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BrandsActivity> {}
  }
}
