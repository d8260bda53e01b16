/*
 * Resolves MineContract.View to the MineFragment instance itself, with no separate view object.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.fragments.mine.MineContract;
import com.tellezo.ssm.ui.fragments.mine.MineFragment;

import dagger.Provides;

@dagger.Module
public class MineFragmentModule {
    @Provides
    static MineContract.View provideView(MineFragment fragment) {
        return fragment;
    }
}
