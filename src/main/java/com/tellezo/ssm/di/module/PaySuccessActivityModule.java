/*
 * Lets Dagger supply the PaySuccessActivity itself wherever a PaySuccessContract.View is
 * requested, returning it unchanged.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.main_logic.status.PaySuccessActivity;
import com.tellezo.ssm.ui.main_logic.status.PaySuccessContract;

import dagger.Module;
import dagger.Provides;

@Module
public class PaySuccessActivityModule {

    @Provides
    static PaySuccessContract.View provideView(PaySuccessActivity view){
        return view;
    }

}
