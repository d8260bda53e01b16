/*
 * Makes Dagger provide the StateActivity itself wherever a StateContract.View is requested,
 * returning it unchanged.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.main_logic.status.StateActivity;
import com.tellezo.ssm.ui.main_logic.status.StateContract;

import dagger.Module;
import dagger.Provides;

@Module
public class StateActivityModule {

    @Provides
    static StateContract.View provideView(StateActivity view){
        return view;
    }

}
