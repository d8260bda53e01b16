/*
 * Mutable, serializable holder for the third step's bank data: a primary account name, bank code
 * and two branch-name strings, a backup set mirroring them, an openLicenceImg string, account
 * type, bank phone, checkCode and enterpriseMail, plus the shared shopId, platformId and bizCode.
 * Accessors only read or write fields, with no validation or formatting.
 */
package com.tellezo.ssm.bean;

import java.io.Serializable;

public class ThirdCommitBean implements Serializable{

    /**
     * accountName : 0
     * bankCode : string
     * brabankName : string
     * brabankNameFull : string
     * backUpAccountName : 我是备用的
     * backUpBankCode : string
     * backUpBrabankName : string
     * openLicenceImg : string
     * shopId : 1
     * bizCode : string
     * platformId : string
     * bankAccountType:""
     */

    private String accountName;
    /**
     * bankCode, like accountName, is stored as a free string with no format check.
     */
    private String bankCode;
    private String brabankName;
    private String brabankNameFull;
    /**
     * The backup fields parallel the primary ones one for one; they are set separately, and
     * nothing copies or compares the two sets.
     */
    private String backUpAccountName;
    private String backUpBankCode;
    private String backUpBrabankName;
    /**
     * backUpBrabankNameFull is the backup counterpart of brabankNameFull and, unlike the other
     * backup fields, is missing from the sample block.
     */
    private String backUpBrabankNameFull;
    private String openLicenceImg;
    private String shopId;
    /**
     * platformId and bizCode are preset to "6" and "1"; every other field starts null.
     */
    private String platformId = "6";
    private String bizCode = "1";
    private String bankAccountType;
    /**
     * bankPhone, checkCode and enterpriseMail are absent from the sample block; each is a plain
     * string kept as given.
     */
    private String bankPhone;
    private String checkCode;
    private String enterpriseMail;


    /**
     * bankAccountType is a string, so any value the caller passes, including null, is stored
     * unchecked.
     */
    public String getBankAccountType() {
        return bankAccountType;
    }

    public void setBankAccountType(String bankAccountType) {
        this.bankAccountType = bankAccountType;
    }

    public String getBackUpBrabankNameFull() {
        return backUpBrabankNameFull;
    }

    public void setBackUpBrabankNameFull(String backUpBrabankNameFull) {
        this.backUpBrabankNameFull = backUpBrabankNameFull;
    }

    public String getBrabankNameFull() {
        return brabankNameFull;
    }

    public void setBrabankNameFull(String brabankNameFull) {
        this.brabankNameFull = brabankNameFull;
    }

    public String getCheckCode() {
        return checkCode;
    }

    public void setCheckCode(String checkCode) {
        this.checkCode = checkCode;
    }

    public String getOpenLicenceImg() {
        return openLicenceImg;
    }

    public void setOpenLicenceImg(String openLicenceImg) {
        this.openLicenceImg = openLicenceImg;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public String getBackUpBrabankName() {
        return backUpBrabankName;
    }

    public void setBackUpBrabankName(String backUpBrabankName) {
        this.backUpBrabankName = backUpBrabankName;
    }

    public String getAccountName() {
        return accountName;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getBackUpBankCode() {
        return backUpBankCode;
    }

    public void setBackUpBankCode(String backUpBankCode) {
        this.backUpBankCode = backUpBankCode;
    }

    public String getBackUpAccountName() {
        return backUpAccountName;
    }

    public void setBackUpAccountName(String backUpAccountName) {
        this.backUpAccountName = backUpAccountName;
    }

    public String getBrabankName() {
        return brabankName;
    }

    public void setBrabankName(String brabankName) {
        this.brabankName = brabankName;
    }

    public String getBankPhone() {
        return bankPhone;
    }

    public void setBankPhone(String bankPhone) {
        this.bankPhone = bankPhone;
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

    public String getEnterpriseMail() {
        return enterpriseMail;
    }

    /**
     * Stores the mail string as given; no address format is checked.
     */
    public void setEnterpriseMail(String enterpriseMail) {
        this.enterpriseMail = enterpriseMail;
    }
}
