package com.tellezo.ssm.common

import com.mwy.baselibrary.common.IModel
import com.tellezo.ssm.bean.CAppBaseEntity
import com.tellezo.ssm.bean.UpdateBean
import com.tellezo.ssm.bean.UploadImgBean

import io.reactivex.Observable

/**
 * This model's queryImSig allows a null entity and null data, while the presenter gets them from
 * Api.
 */
interface ICommonModel : IModel {

    /**
     * 检查更新
     */
    fun checkUpdate(): Observable<CAppBaseEntity<UpdateBean>>

    /**
     * 上传图片
     * @param path String
     */
    fun uploadImg(path: String): Observable<UploadImgBean>

    /**
     * 获取签名
     */
    fun queryImSig(): Observable<CAppBaseEntity<String?>?>
}
