package com.mwy.baselibrary.common;

/**
 * Marker for presenters.
 */
public interface IPresenter {
}
