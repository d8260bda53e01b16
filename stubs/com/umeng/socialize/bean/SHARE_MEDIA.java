// Plain stand-in for the share service UMeng U-Share: the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Only five platforms here; U-Share's SHARE_MEDIA lists many more.
     */
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, MORE
}
