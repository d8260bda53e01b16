package com.tellezo.ssm.bean;

/**
 * Reply to getCheYunSms; the message is shown to the user.
 */
public class CheYunSmsBean {

    /**
     * Null when the reply carries no message.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
