/*
 * Lets Dagger provide the StatePayFragment itself wherever StateContract.View is needed, with no
 * wrapping.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.main_logic.status.StateContract;
import com.tellezo.ssm.ui.main_logic.status.StatePayFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class StatePayFragmentModule {

    @Provides
    static StateContract.View provideView(StatePayFragment view){
        return view;
    }

}
