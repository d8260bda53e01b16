/*
 * Wires StateCommitSuccessFragment into dagger.android injection. The @IntoMap binding below puts
 * the subcomponent builder into the fragment injector-factory map under
 * StateCommitSuccessFragment.class. At injection time that factory seeds the fragment instance,
 * builds a new subcomponent and injects the fragment's members.
 */
package com.tellezo.ssm.di;

import android.support.v4.app.Fragment;

import com.mwy.baselibrary.di.scope.FragmentScope;
import com.tellezo.ssm.di.module.StateCommitSuccessFragmentModule;
import com.tellezo.ssm.ui.main_logic.status.StateCommitSuccessFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Module to create a subcomponent for StateCommitSuccessFragment
 */
@dagger.Module(subcomponents = AllFragmentModule_ContributeStateCommitSuccessFragmentInjector.StateCommitSuccessFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeStateCommitSuccessFragmentInjector {

    /**
     * Private so the module cannot be instantiated; Dagger uses its abstract binding without an
     * instance.
     */
    private AllFragmentModule_ContributeStateCommitSuccessFragmentInjector() {
    }

    /**
     * Binds the builder of {@link StateCommitSuccessFragmentSubcomponent} as the AndroidInjector.Factory for StateCommitSuccessFragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(StateCommitSuccessFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            StateCommitSuccessFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent(modules = {StateCommitSuccessFragmentModule.class})
    public interface StateCommitSuccessFragmentSubcomponent extends AndroidInjector<StateCommitSuccessFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<StateCommitSuccessFragment> {
        }
    }
}
