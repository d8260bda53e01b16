/*
 * Makes ContactInfoActivity serve as DataCollectContract.View: the provider method just returns
 * the activity it receives.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.main_logic.ContactInfoActivity;
import com.tellezo.ssm.ui.main_logic.DataCollectContract;

import dagger.Provides;

@dagger.Module
public class ContactInfoActivityModule {
    @Provides
    static DataCollectContract.View provideView(ContactInfoActivity activity) {
        return activity;
    }
}
