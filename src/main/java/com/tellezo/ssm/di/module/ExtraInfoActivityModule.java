/*
 * Supplies DataCollectContract.View by handing back the ExtraInfoActivity passed in, so the view
 * and activity are one object.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.main_logic.DataCollectContract;
import com.tellezo.ssm.ui.main_logic.ExtraInfoActivity;

import dagger.Provides;

@dagger.Module
public class ExtraInfoActivityModule {
    @Provides
    static DataCollectContract.View provideView(ExtraInfoActivity activity) {
        return activity;
    }
}
