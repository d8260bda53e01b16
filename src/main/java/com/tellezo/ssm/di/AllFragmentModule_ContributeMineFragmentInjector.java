/*
 * Makes MineFragment injectable: a fragment-scoped subcomponent with MineFragmentModule, whose
 * builder is mapped under MineFragment.class as a support-fragment injector factory.
 */
package com.tellezo.ssm.di;

import android.support.v4.app.Fragment;

import com.mwy.baselibrary.di.scope.FragmentScope;
import com.tellezo.ssm.di.module.MineFragmentModule;
import com.tellezo.ssm.ui.fragments.mine.MineFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@Module(subcomponents = AllFragmentModule_ContributeMineFragmentInjector.MineFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeMineFragmentInjector {
  private AllFragmentModule_ContributeMineFragmentInjector() {}

  /**
   * FragmentKey and the support Fragment type put this entry in the support-fragment map, so
   * MineFragment must be injected through the support injection path, not the framework one.
   */
  @Binds
  @IntoMap
  @FragmentKey(MineFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(MineFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent(modules = MineFragmentModule.class)
  public interface MineFragmentSubcomponent extends AndroidInjector<MineFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<MineFragment> {}
  }
}
