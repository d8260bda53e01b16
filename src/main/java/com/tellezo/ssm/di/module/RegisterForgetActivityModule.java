/*
 * Lets Dagger supply the RegisterForgetActivity itself wherever a RegisterForgetContract.View is
 * needed, returning it unchanged.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.login.RegisterForgetActivity;
import com.tellezo.ssm.ui.login.RegisterForgetContract;

import dagger.Module;
import dagger.Provides;

@Module
public class RegisterForgetActivityModule {

    @Provides
    static RegisterForgetContract.View provideView(RegisterForgetActivity view){
        return view;
    }

}
