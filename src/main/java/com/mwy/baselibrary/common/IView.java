package com.mwy.baselibrary.common;

/**
 * The view side of MVP: every screen can show and hide its loading indicator.
 */
public interface IView {
    /**
     * BaseActivity and BaseFragment provide methods with these signatures.
     */
    void showLoading();

    void hideLoading();
}
