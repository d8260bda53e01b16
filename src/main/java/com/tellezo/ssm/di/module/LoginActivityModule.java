/*
 * Provides LoginContract.View as the same LoginActivity object the graph supplies.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.login.LoginActivity;
import com.tellezo.ssm.ui.login.LoginContract;

import dagger.Provides;

@dagger.Module
public class LoginActivityModule {
    @Provides
    static LoginContract.View provideView(LoginActivity activity) {
        return activity;
    }
}
