/*
 * Exposes BusinessLicenseInfoActivity as DataCollectContract.View, so a dependency on that view
 * resolves to the activity object itself.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.main_logic.BusinessLicenseInfoActivity;
import com.tellezo.ssm.ui.main_logic.DataCollectContract;

import dagger.Provides;

@dagger.Module
public class BusinessLicenseInfoActivityModule {
    @Provides
    static DataCollectContract.View provideView(BusinessLicenseInfoActivity activity) {
        return activity;
    }
}
