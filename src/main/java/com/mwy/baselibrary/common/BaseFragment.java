package com.mwy.baselibrary.common;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * Support fragment base: injects itself on attach, inflates getLayoutRes(), then runs initView,
 * initWebView and initData once the view exists. Loading is shown by the host activity.
 */
public abstract class BaseFragment<P extends IPresenter> extends Fragment {

    @Inject
    protected P presenter;

    private View mContentView;

    @Override
    public void onAttach(Context context) {
        // Injects before super.onAttach, so presenter is set before onCreate and the view
        // callbacks.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to container itself.
        mContentView = inflater.inflate(getLayoutRes(), container, false);
        return mContentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first, so initWebView and initData can use the views it found.
        initView(view, savedInstanceState);
        initWebView();
        initData();
    }

    /**
     * The view inflated in onCreateView (support library 28 has no requireView). It stays set after
     * onDestroyView so that onDestroy can still release what the view holds.
     */
    public View requireView() {
        if (mContentView == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView()");
        }
        return mContentView;
    }

    protected abstract int getLayoutRes();

    protected abstract void initView(View view, Bundle savedInstanceState);

    protected abstract void initData();

    protected void initWebView() {
    }

    public void showLoading() {
        // Does nothing while detached (getActivity() is null) or when the host is not a
        // BaseActivity.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }
}
