/*
 * Binds SplashActivity as DefaultContract.View for Dagger by returning the given activity
 * unchanged.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.common.DefaultContract;
import com.tellezo.ssm.ui.splash.SplashActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class SplashActivityModule {

    @Provides
    static DefaultContract.View provideView(SplashActivity view){
        return view;
    }

}
