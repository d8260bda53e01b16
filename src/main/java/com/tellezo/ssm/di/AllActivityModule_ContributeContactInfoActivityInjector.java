/*
 * Lets ContactInfoActivity be injected: its subcomponent installs ContactInfoActivityModule, and
 * its builder is added to the activity injector map under ContactInfoActivity.class.
 */
package com.tellezo.ssm.di;

import android.app.Activity;

import com.mwy.baselibrary.di.scope.ActivityScope;
import com.tellezo.ssm.di.module.ContactInfoActivityModule;
import com.tellezo.ssm.ui.main_logic.ContactInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllActivityModule_ContributeContactInfoActivityInjector.ContactInfoActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeContactInfoActivityInjector {
  private AllActivityModule_ContributeContactInfoActivityInjector() {}

  /**
   * Without this entry the injector map has no key for ContactInfoActivity, and injecting it fails
   * at runtime.
   */
  @Binds
  @IntoMap
  @ActivityKey(ContactInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(ContactInfoActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(modules = ContactInfoActivityModule.class)
  public interface ContactInfoActivitySubcomponent extends AndroidInjector<ContactInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ContactInfoActivity> {}
  }
}
