/*
 * Holds one push message as five string fields with getters and setters. It is Serializable, so
 * the whole bean can be put in an Intent extra or a Bundle.
 */
package com.tellezo.ssm.bean;

import java.io.Serializable;

/**
 * A push message: the extras JSON (type, url) plus the title, content and id of the message.
 */
public class PushBean implements Serializable {

    private String title;
    private String msg_content;
    private String msgId;
    /**
     * Any of these fields stays null when the incoming data lacks it, so readers check for null
     * before routing on type or url.
     */
    private String type;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMsg_content() {
        return msg_content;
    }

    public void setMsg_content(String msg_content) {
        this.msg_content = msg_content;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
