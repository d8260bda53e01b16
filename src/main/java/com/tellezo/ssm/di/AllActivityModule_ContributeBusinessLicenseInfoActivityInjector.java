/*
 * Makes BusinessLicenseInfoActivity injectable: a subcomponent over
 * BusinessLicenseInfoActivityModule, plus a map binding that exposes its builder as the injector
 * factory for that activity class.
 */
package com.tellezo.ssm.di;

import android.app.Activity;

import com.mwy.baselibrary.di.scope.ActivityScope;
import com.tellezo.ssm.di.module.BusinessLicenseInfoActivityModule;
import com.tellezo.ssm.ui.main_logic.BusinessLicenseInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeBusinessLicenseInfoActivityInjector.BusinessLicenseInfoActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeBusinessLicenseInfoActivityInjector {
  /**
   * Never instantiated; Dagger uses the abstract declarations without a module instance.
   */
  private AllActivityModule_ContributeBusinessLicenseInfoActivityInjector() {}

  @Binds
  @IntoMap
  @ActivityKey(BusinessLicenseInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BusinessLicenseInfoActivitySubcomponent.Builder builder);

  /**
   * Scoped bindings in BusinessLicenseInfoActivityModule get one instance per subcomponent, and
   * one subcomponent is built per injected activity.
   */
  @ActivityScope
  @Subcomponent(modules = BusinessLicenseInfoActivityModule.class)
  public interface BusinessLicenseInfoActivitySubcomponent extends AndroidInjector<BusinessLicenseInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BusinessLicenseInfoActivity> {}
  }
}
