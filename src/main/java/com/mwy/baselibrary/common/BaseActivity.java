/*
 * Base for screens that receive a presenter by injection and start up in a fixed order. onCreate
 * injects, registers with ActivityManager, sets the layout and then calls the subclass hooks, and
 * onDestroy undoes the registration. One progress dialog, made on first use, backs showLoading and
 * hideLoading, which BaseFragment also reaches through its host activity.
 */
package com.mwy.baselibrary.common;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import javax.inject.Inject;

import dagger.android.AndroidInjection;

/**
 * Activity base: injects itself, sets the layout, then runs initStatusBar, initViews (which reads the
 * intent's extras), initToolBar and initData in that order.
 */
public abstract class BaseActivity<P extends IPresenter> extends BaseInjectActivity {

    @Inject
    protected P presenter;

    private ProgressDialog mLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the presenter and fragment injectors are set
        // before any restored fragment attaches and asks this activity for its injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        ActivityManager.getInstance().addActivity(this);
        // The layout is set before the hooks so that initViews can find its views.
        setContentView(getLayoutId());
        initStatusBar();
        initViews(savedInstanceState);
        initToolBar();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        onMyResume();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here closes a dialog that is still showing before the activity goes away.
        hideLoading();
        ActivityManager.getInstance().removeActivity(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initToolBar();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initData();

    protected void initStatusBar() {
    }

    protected void onMyResume() {
    }

    public void showLoading() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(this);
            mLoadingDialog.setMessage("加载中...");
            mLoadingDialog.setCanceledOnTouchOutside(false);
        }
        // The show is skipped when the dialog is already showing or the activity is finishing, so
        // repeated calls still show a single dialog.
        if (!mLoadingDialog.isShowing() && !isFinishing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Disposes the subscription at the lifecycle event that matches the one it was made in.
     */
    public <T> AutoDisposeConverter<T> bindLifecycle() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this));
    }
}
