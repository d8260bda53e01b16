/*
 * Binds HomeContract.View to the HomeFragment instance, returning the fragment itself as the view.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.fragments.home.HomeContract;
import com.tellezo.ssm.ui.fragments.home.HomeFragment;

import dagger.Provides;

@dagger.Module
public class HomeFragmentModule {
    @Provides
    static HomeContract.View provideView(HomeFragment fragment) {
        return fragment;
    }
}
