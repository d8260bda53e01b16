/*
 * Lets Dagger satisfy QrContract.View with the QrFragment itself, returned unchanged from
 * provideView.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.fragments.qr.QrContract;
import com.tellezo.ssm.ui.fragments.qr.QrFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class QrFragmentModule {

    @Provides
    static QrContract.View provideView(QrFragment view){
        return view;
    }

}
