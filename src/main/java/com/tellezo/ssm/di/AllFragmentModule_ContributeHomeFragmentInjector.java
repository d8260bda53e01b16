/*
 * Declares the HomeFragment subcomponent with HomeFragmentModule and binds its builder into the
 * map keyed by support Fragment classes. Injecting a HomeFragment uses that fragment's own
 * bindings.
 */
package com.tellezo.ssm.di;

import android.support.v4.app.Fragment;

import com.mwy.baselibrary.di.scope.FragmentScope;
import com.tellezo.ssm.di.module.HomeFragmentModule;
import com.tellezo.ssm.ui.fragments.home.HomeFragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Registers the HomeFragment subcomponent with the component that includes this module.
 */
@Module(subcomponents = AllFragmentModule_ContributeHomeFragmentInjector.HomeFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeHomeFragmentInjector {
  /**
   * Private because nothing creates this module, whose bindings are all abstract.
   */
  private AllFragmentModule_ContributeHomeFragmentInjector() {}

  /**
   * Maps HomeFragment to its builder in the support Fragment injector map.
   */
  @Binds
  @IntoMap
  @FragmentKey(HomeFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Builder builder);

  /**
   * FragmentScope keeps scoped bindings single within each subcomponent instance, which means one
   * set per injected HomeFragment.
   */
  @FragmentScope
  @Subcomponent(modules = HomeFragmentModule.class)
  public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
    /**
     * The builder takes the HomeFragment being injected as its seed, so HomeFragmentModule can
     * bind against that fragment.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<HomeFragment> {}
  }
}
