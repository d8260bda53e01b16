/*
 * Binds BrandsContract.View to the BrandsActivity instance supplied by the graph, returning that
 * same object as the view.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.brands.BrandsActivity;
import com.tellezo.ssm.ui.brands.BrandsContract;

import dagger.Provides;

@dagger.Module
    public class BrandsActivityModule {
        @Provides
        static BrandsContract.View provideView(BrandsActivity activity) {
            return activity;
        }
    }
