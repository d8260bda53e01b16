/*
 * Serializable holder for a shop's check result: fee, userId, shopId, reviewStatus, step and
 * reviewMsg, each read and written by a plain accessor.
 */
package com.tellezo.ssm.bean;

import java.io.Serializable;

public class ShopCheckBean implements Serializable{

    /**
     * fee : 0
     * userId : 0
     * shopId : string
     * reviewStatus : 7
     * step : 0
     */

    private int fee;
    /**
     * userId, like fee, reviewStatus and step, is a primitive int, so an absent value reads as 0
     * and cannot be told apart from an explicit 0.
     */
    private int userId;
    private String shopId;
    private int reviewStatus;
    private int step;
    /**
     * reviewMsg is absent from the sample block above and stays null until set.
     */
    private String reviewMsg;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public int getFee() {
        return fee;
    }

    public void setFee(int fee) {
        this.fee = fee;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getReviewMsg() {
        return reviewMsg;
    }

    public void setReviewMsg(String reviewMsg) {
        this.reviewMsg = reviewMsg;
    }
}
