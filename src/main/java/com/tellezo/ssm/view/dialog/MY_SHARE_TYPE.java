package com.tellezo.ssm.view.dialog;

/**
 * @Description: java类作用描述：分享平台
 */
public enum MY_SHARE_TYPE {
    /**
     * 微信
     */
    WEIXIN,
    /**
     * 微信朋友圈
     */
    WEIXIN_CIRCLE,
    /**
     * qq
     */
    QQ,
    /**
     * qq空间
     */
    QZONE,

    /**
     * 复制链接
     */
    COPY_LINK,
    /**
     * 微信小程序
     */
    WX_MINI_PROGRAM,
}
