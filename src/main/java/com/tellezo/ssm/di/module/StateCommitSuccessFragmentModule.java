/*
 * Lets Dagger satisfy StateContract.View with the StateCommitSuccessFragment itself, returning the
 * fragment it receives unchanged.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.main_logic.status.StateCommitSuccessFragment;
import com.tellezo.ssm.ui.main_logic.status.StateContract;

import dagger.Module;
import dagger.Provides;

@Module
public class StateCommitSuccessFragmentModule {

    @Provides
    static StateContract.View provideView(StateCommitSuccessFragment view){
        return view;
    }

}
