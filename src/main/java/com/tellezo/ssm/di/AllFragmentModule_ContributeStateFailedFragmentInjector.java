/*
 * Makes StateFailedFragment injectable through dagger.android: its class key maps to the builder
 * of a subcomponent configured by StateFailedFragmentModule. A new subcomponent is built per
 * injected fragment instance, with that fragment bound so module methods can take it as a
 * parameter.
 */
package com.tellezo.ssm.di;

import android.support.v4.app.Fragment;

import com.mwy.baselibrary.di.scope.FragmentScope;
import com.tellezo.ssm.di.module.StateFailedFragmentModule;
import com.tellezo.ssm.ui.main_logic.status.StateFailedFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Module to create a subcomponent for StateFailedFragment
 */
@dagger.Module(subcomponents = AllFragmentModule_ContributeStateFailedFragmentInjector.StateFailedFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeStateFailedFragmentInjector {

    private AllFragmentModule_ContributeStateFailedFragmentInjector() {
    }

    /**
     * Binds the builder of {@link StateFailedFragmentSubcomponent} as the AndroidInjector.Factory for StateFailedFragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(StateFailedFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            StateFailedFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent(modules = {StateFailedFragmentModule.class})
    public interface StateFailedFragmentSubcomponent extends AndroidInjector<StateFailedFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StateFailedFragment> {
        }
    }
}
