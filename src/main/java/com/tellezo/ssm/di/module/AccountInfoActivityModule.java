/*
 * Lets code that asks for DataCollectContract.View receive the AccountInfoActivity itself, with no
 * wrapper or copy.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.main_logic.AccountInfoActivity;
import com.tellezo.ssm.ui.main_logic.DataCollectContract;

import dagger.Provides;

@dagger.Module
public class AccountInfoActivityModule {
    @Provides
    static DataCollectContract.View provideView(AccountInfoActivity activity) {
        return activity;
    }
}
