/*
 * Binds PickActivity as PickContract.View for Dagger by returning the activity passed in,
 * unchanged.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.pick.PickActivity;
import com.tellezo.ssm.ui.pick.PickContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PickActivityModule {

    @Provides
    static PickContract.View provideView(PickActivity view){
        return view;
    }


}
