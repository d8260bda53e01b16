/*
 * Carries a shopId string and a step number; step is a primitive int, so an unset step reads as 0.
 */
package com.tellezo.ssm.bean;

public class CommitResponseBean {

    /**
     * shopId : 0
     * step : 0
     */

    private String shopId;
    private int step;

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
}
