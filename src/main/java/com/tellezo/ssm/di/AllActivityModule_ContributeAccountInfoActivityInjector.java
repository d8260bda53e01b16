/*
 * Lets AccountInfoActivity receive field injection through an activity-scoped subcomponent that
 * installs AccountInfoActivityModule.
 */
package com.tellezo.ssm.di;

import android.app.Activity;

import com.mwy.baselibrary.di.scope.ActivityScope;
import com.tellezo.ssm.di.module.AccountInfoActivityModule;
import com.tellezo.ssm.ui.main_logic.AccountInfoActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the AccountInfoActivity subcomponent with the component that includes this module.
 */
@Module(subcomponents = AllActivityModule_ContributeAccountInfoActivityInjector.AccountInfoActivitySubcomponent.class)
public abstract class AllActivityModule_ContributeAccountInfoActivityInjector {
  /**
   * No instances are needed because all members are abstract.
   */
  private AllActivityModule_ContributeAccountInfoActivityInjector() {}

  /**
   * Binds the builder as the factory under the AccountInfoActivity key; the Android injector calls
   * it, seeds the new activity instance, builds the subcomponent and injects.
   */
  @Binds
  @IntoMap
  @ActivityKey(AccountInfoActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(AccountInfoActivitySubcomponent.Builder builder);

  @ActivityScope
  @Subcomponent(modules = AccountInfoActivityModule.class)
  public interface AccountInfoActivitySubcomponent extends AndroidInjector<AccountInfoActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AccountInfoActivity> {}
  }
}
