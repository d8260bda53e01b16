/*
 * Resolves CommonWebContract.View to the CommonWebActivity instance in the graph; the method
 * returns its argument unchanged.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.common_web.CommonWebActivity;
import com.tellezo.ssm.ui.common_web.CommonWebContract;

import dagger.Provides;

@dagger.Module
public class CommonWebActivityModule {
    @Provides
    static CommonWebContract.View provideView(CommonWebActivity activity) {
        return activity;
    }
}
