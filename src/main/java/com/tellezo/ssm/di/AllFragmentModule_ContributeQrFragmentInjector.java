/*
 * Registers how QrFragment instances get injected: a map entry keyed by QrFragment.class points to
 * the builder of a fragment-scoped subcomponent that uses QrFragmentModule. When a QrFragment asks
 * for injection, dagger.android looks up this entry, builds the subcomponent with the fragment
 * seeded in, and injects its members.
 */
package com.tellezo.ssm.di;

import android.support.v4.app.Fragment;

import com.mwy.baselibrary.di.scope.FragmentScope;
import com.tellezo.ssm.di.module.QrFragmentModule;
import com.tellezo.ssm.ui.fragments.qr.QrFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

/**
 * Module to create a subcomponent for QrFragment
 */
@dagger.Module(subcomponents = AllFragmentModule_ContributeQrFragmentInjector.QrFragmentSubcomponent.class)
public abstract class AllFragmentModule_ContributeQrFragmentInjector {

    private AllFragmentModule_ContributeQrFragmentInjector() {
    }

    /**
     * Binds the builder of {@link QrFragmentSubcomponent} as the AndroidInjector.Factory for QrFragment.
     */
    @Binds
    @IntoMap
    @FragmentKey(QrFragment.class)
    abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
            QrFragmentSubcomponent.Builder builder);

    @FragmentScope
    @Subcomponent(modules = {QrFragmentModule.class})
    public interface QrFragmentSubcomponent extends AndroidInjector<QrFragment> {
        @Subcomponent.Builder
        abstract class Builder extends AndroidInjector.Builder<QrFragment> {
        }
    }
}
