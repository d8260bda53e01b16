package com.mwy.baselibrary.di.component;

import com.mwy.baselibrary.common.BaseFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

/**
 * Base subcomponent for support fragments; the per-fragment subcomponents come from
 * AllFragmentModule's @ContributesAndroidInjector methods.
 */
@Subcomponent(modules = {AndroidInjectionModule.class})
public interface BaseFragmentComponent extends AndroidInjector<BaseFragment> {

    // The builder receives the BaseFragment through seedInstance before build().
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseFragment> {
    }
}
