/*
 * Mutable, serializable holder for the second step's identity data. It holds the legal person's
 * name, id card number, phone, id validity dates and three id-card images. It also holds the
 * actual operator's name, phone, id card and seal image, a legalSameOperator flag, and the shared
 * shopId, platformId and bizCode. Accessors only read or write fields, and nothing validates id
 * numbers, phones or dates. platformId, bizCode and legalSameOperator are the only fields preset
 * on construction.
 */
package com.tellezo.ssm.bean;

import java.io.Serializable;

public class SecondCommitBean implements Serializable{

    /**
     * legalName : string
     * legalIdCard : string
     * legalPhone : string
     * legalIdCardValidBegin : string
     * legalIdCardValidEnd : string
     * legalIdCardImageBefore : string
     * legalIdCardImageAfter : string
     * legalIdCardImageSeal : string
     * shopId : 1
     * bizCode : string
     * platformId : string
     * actualOperatorName:“”
     * actualOperatorPhone:""
     * actualOperatorIdCard:""
     *actualOperatorIdCardSealImage:""
     legalSameOperator:""
     */

    private String legalName;
    private String legalIdCard;
    /**
     * Phone and id card number are stored as strings, so leading zeros and letters survive
     * unchanged.
     */
    private String legalPhone;
    /**
     * Validity begin and end are free strings; no format check or begin-before-end check is made.
     */
    private String legalIdCardValidBegin;
    private String legalIdCardValidEnd;
    /**
     * The before, after and seal images are independent strings, each null until its setter runs.
     */
    private String legalIdCardImageBefore;
    private String legalIdCardImageAfter;
    private String legalIdCardImageSeal;
    private String shopId;
    /**
     * platformId and bizCode are preset to "6" and "1", matching the other step beans.
     */
    private String platformId = "6";
    private String bizCode = "1";
    /**
     * The actual-operator fields are stored separately from the legal fields; nothing in this
     * class copies one set into the other when legalSameOperator changes.
     */
    private String actualOperatorName;
    private String actualOperatorPhone;
    private String actualOperatorIdCard;
    private String actualOperatorIdCardSealImage;
    /**
     * Preset to "0" rather than null; the setter accepts any string, including null, without
     * checking it.
     */
    private String legalSameOperator = "0";

    /**
     * Getters return null for any field never set, except the three preset ones.
     */
    public String getLegalIdCardImageAfter() {
        return legalIdCardImageAfter;
    }

    public void setLegalIdCardImageAfter(String legalIdCardImageAfter) {
        this.legalIdCardImageAfter = legalIdCardImageAfter;
    }

    public String getActualOperatorIdCard() {
        return actualOperatorIdCard;
    }

    public void setActualOperatorIdCard(String actualOperatorIdCard) {
        this.actualOperatorIdCard = actualOperatorIdCard;
    }

    public String getLegalIdCardValidBegin() {
        return legalIdCardValidBegin;
    }

    public void setLegalIdCardValidBegin(String legalIdCardValidBegin) {
        this.legalIdCardValidBegin = legalIdCardValidBegin;
    }

    public String getLegalName() {
        return legalName;
    }

    public void setLegalName(String legalName) {
        this.legalName = legalName;
    }

    public String getLegalIdCardImageSeal() {
        return legalIdCardImageSeal;
    }

    public void setLegalIdCardImageSeal(String legalIdCardImageSeal) {
        this.legalIdCardImageSeal = legalIdCardImageSeal;
    }

    public String getActualOperatorPhone() {
        return actualOperatorPhone;
    }

    public void setActualOperatorPhone(String actualOperatorPhone) {
        this.actualOperatorPhone = actualOperatorPhone;
    }

    public String getLegalIdCardValidEnd() {
        return legalIdCardValidEnd;
    }

    public void setLegalIdCardValidEnd(String legalIdCardValidEnd) {
        this.legalIdCardValidEnd = legalIdCardValidEnd;
    }

    public String getActualOperatorIdCardSealImage() {
        return actualOperatorIdCardSealImage;
    }

    public void setActualOperatorIdCardSealImage(String actualOperatorIdCardSealImage) {
        this.actualOperatorIdCardSealImage = actualOperatorIdCardSealImage;
    }

    /**
     * shopId is a String here, while the sample block above lists it as 1.
     */
    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getLegalPhone() {
        return legalPhone;
    }

    public void setLegalPhone(String legalPhone) {
        this.legalPhone = legalPhone;
    }

    public String getLegalIdCard() {
        return legalIdCard;
    }

    public void setLegalIdCard(String legalIdCard) {
        this.legalIdCard = legalIdCard;
    }

    public String getLegalIdCardImageBefore() {
        return legalIdCardImageBefore;
    }

    public void setLegalIdCardImageBefore(String legalIdCardImageBefore) {
        this.legalIdCardImageBefore = legalIdCardImageBefore;
    }

    public String getLegalSameOperator() {
        return legalSameOperator;
    }

    public void setLegalSameOperator(String legalSameOperator) {
        this.legalSameOperator = legalSameOperator;
    }

    public String getActualOperatorName() {
        return actualOperatorName;
    }

    public void setActualOperatorName(String actualOperatorName) {
        this.actualOperatorName = actualOperatorName;
    }

    public String getBizCode() {
        return bizCode;
    }

    public void setBizCode(String bizCode) {
        this.bizCode = bizCode;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }
}
