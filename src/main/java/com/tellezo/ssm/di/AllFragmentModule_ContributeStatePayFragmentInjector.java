/*
 * Adds StatePayFragment to the fragment injector map used by dagger.android, keyed by
 * StatePayFragment.class. Injection looks up that key and calls the Builder as a factory, which
 * seeds the fragment, builds a StatePayFragmentSubcomponent and then injects the fragment.
 */
package com.tellezo.ssm.di;

import android.support.v4.app.Fragment;

import com.mwy.baselibrary.di.scope.FragmentScope;
import com.tellezo.ssm.di.module.StatePayFragmentModule;
import com.tellezo.ssm.ui.main_logic.status.StatePayFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Module to create a subcomponent for StatePayFragment
 */
@dagger.Module(subcomponents = AllFragmentModule_ContributeStatePayFragmentInjector.StatePayFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeStatePayFragmentInjector {

    /**
     * Blocks instantiation; Dagger reads only the binding declarations.
     */
    private AllFragmentModule_ContributeStatePayFragmentInjector() {
    }

    /**
     * Binds the builder of {@link StatePayFragmentSubcomponent} as the AndroidInjector.Factory for StatePayFragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(StatePayFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            StatePayFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent(modules = {StatePayFragmentModule.class})
    public interface StatePayFragmentSubcomponent extends AndroidInjector<StatePayFragment> {
        // Inherits seedInstance and build from AndroidInjector.Builder; the seeded fragment
        // becomes a binding visible to StatePayFragmentModule.
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StatePayFragment> {
        }
    }
}
