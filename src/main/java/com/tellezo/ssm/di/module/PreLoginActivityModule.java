/*
 * Makes Dagger hand out the PreLoginActivity itself wherever a PreLoginContract.View is required,
 * without wrapping it.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.login.PreLoginActivity;
import com.tellezo.ssm.ui.login.PreLoginContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PreLoginActivityModule {

    @Provides
    static PreLoginContract.View provideView(PreLoginActivity view){
        return view;
    }

}
