/*
 * Binds StateFailedFragment as StateContract.View for Dagger by returning the fragment passed in,
 * unchanged.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.main_logic.status.StateContract;
import com.tellezo.ssm.ui.main_logic.status.StateFailedFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class StateFailedFragmentModule {

    @Provides
    static StateContract.View provideView(StateFailedFragment view){
        return view;
    }

}
