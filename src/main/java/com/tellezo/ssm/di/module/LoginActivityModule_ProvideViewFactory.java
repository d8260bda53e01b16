/*
 * Delivers LoginContract.View on request: get() obtains a LoginActivity from activityProvider and
 * returns it, typed as the view, through LoginActivityModule.provideView. create and the
 * constructor build identical factories, and proxyProvideView serves callers that already have the
 * activity.
 */
package com.tellezo.ssm.di.module;

import com.tellezo.ssm.ui.login.LoginActivity;
import com.tellezo.ssm.ui.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginActivityModule_ProvideViewFactory implements Factory<LoginContract.View> {
    /**
     * Retained for the factory's lifetime and read on every get().
     */
    private final Provider<LoginActivity> activityProvider;

    public LoginActivityModule_ProvideViewFactory(
            Provider<LoginActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    /**
     * Fails fast with NullPointerException and the message below if the provider yields null,
     * since provideView returns its argument.
     */
    @Override
    public LoginContract.View get() {
        return Preconditions.checkNotNull(
                LoginActivityModule.provideView(activityProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static LoginActivityModule_ProvideViewFactory create(
            Provider<LoginActivity> activityProvider) {
        return new LoginActivityModule_ProvideViewFactory(activityProvider);
    }

    public static LoginContract.View proxyProvideView(LoginActivity activity) {
        return Preconditions.checkNotNull(
                LoginActivityModule.provideView(activity),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
