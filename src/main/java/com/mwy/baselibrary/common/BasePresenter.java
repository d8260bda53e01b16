package com.mwy.baselibrary.common;

import android.arch.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

/**
 * Holds the view and ties requests to its lifecycle when the view is an activity or fragment.
 */
public class BasePresenter<V extends IView> implements IPresenter {

    protected V mRootView;

    public BasePresenter(V rootView) {
        this.mRootView = rootView;
    }

    public <T> AutoDisposeConverter<T> bindLifecycle() {
        // Activities and support fragments are LifecycleOwners, so their requests end with the
        // matching lifecycle event.
        if (mRootView instanceof LifecycleOwner) {
            return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from((LifecycleOwner) mRootView));
        }
        // Any other view gets an unbound scope, and its subscriptions are never disposed
        // automatically.
        return AutoDispose.autoDisposable(ScopeProvider.UNBOUND);
    }
}
