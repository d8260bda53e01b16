package com.tellezo.ssm.common

import android.support.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * List adapter over plain BaseViewHolders; subclasses only fill a row in convert.
 */
abstract class CommonAdapter<T>(@LayoutRes layoutResId: Int, data: List<T>?) :
    BaseQuickAdapter<T, BaseViewHolder>(layoutResId, data)
