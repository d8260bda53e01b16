package com.mwy.baselibrary.common;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasFragmentInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * Activity that hands out the fragment injectors its subcomponent filled in, so the fragments it
 * hosts can inject themselves.
 */
public abstract class BaseInjectActivity extends AppCompatActivity implements HasSupportFragmentInjector, HasFragmentInjector {

    /**
     * Package-private so the injectors in this package can write them. They are set during
     * BaseActivity's AndroidInjection.inject.
     */
    @Inject
    DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    @Inject
    DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
    }

    @Override
    public AndroidInjector<android.app.Fragment> fragmentInjector() {
        return frameworkFragmentInjector;
    }
}
