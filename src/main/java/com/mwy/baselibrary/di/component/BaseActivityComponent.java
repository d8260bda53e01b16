package com.mwy.baselibrary.di.component;

import com.mwy.baselibrary.common.BaseActivity;

import dagger.Subcomponent;
import dagger.android.AndroidInjectionModule;
import dagger.android.AndroidInjector;

/**
 * Base subcomponent for activities; the per-activity subcomponents come from
 * AllActivityModule's @ContributesAndroidInjector methods.
 */
@Subcomponent(modules = {AndroidInjectionModule.class})
public interface BaseActivityComponent extends AndroidInjector<BaseActivity> {

    // The builder receives the BaseActivity through seedInstance before build().
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BaseActivity> {
    }
}
