package com.tellezo.ssm.di.module;

import com.google.gson.Gson;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class MyAppModule {

    /**
     * Public so MyApplication can pass an instance to the component builder.
     */
    public MyAppModule() {
    }

    /**
     * The one Gson of the app, shared by MyAppComponent.gson() and BaseApplication.gson.
     */
    @Provides
    @Singleton
    Gson provideGson() {
        return new Gson();
    }

}
