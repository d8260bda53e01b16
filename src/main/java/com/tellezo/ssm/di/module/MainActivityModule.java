/*
 * Supplies MainContract.View by returning the MainActivity passed in, unchanged.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.home.MainActivity;
import com.tellezo.ssm.ui.home.MainContract;

import dagger.Provides;

@dagger.Module
public class MainActivityModule {
    @Provides
    static MainContract.View provideView(MainActivity activity) {
        return activity;
    }
}
