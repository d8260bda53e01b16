package com.mwy.baselibrary.common;

/**
 * Marker for models.
 */
public interface IModel {
}
