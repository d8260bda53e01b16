// Replacement of AMap's search SDK (its geocoding server can't be had here): the answer code of a search.
package com.amap.api.services.core;

public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
