/*
 * Mutable, serializable holder for the fourth step's data: rentOrPurchase and percent strings, a
 * begin date, cooperating staff and staff count, shop photo strings, a sub-shop count, yearly
 * income and sales, a parent shop name, license and proof image strings, a list of credit report
 * images and a list of other proxy brands. Accessors only read or write fields; most
 * numeric-looking values are strings, and nothing is parsed or validated. platformId and bizCode
 * start preset, and shopId matches the one carried by the other step beans that ShopBackDetail
 * holds.
 */
package com.tellezo.ssm.bean;

import java.io.Serializable;
import java.util.List;

public class FourthCommitBean implements Serializable {

    /**
     * rentOrPurchase : 0
     * percent : 0
     * beginDate : string
     * cooperationStaff : string
     * staffCount : 0
     * doorHeadImage : string
     * frontDeskImage : string
     * shopInnerImage : string
     * subShopCount : 0
     * yearsIncome : string
     * yearsSale : string
     * parentShopName : string
     * businessLicenseLogoImage : string
     * bizCode : 0
     * platformId : 0
     * shopManagerDoorHeadImage:""
     * businessPlaceRentProveImage:""
     * shopId:""
     *otherProxyBrands:[]
     */

    private String rentOrPurchase;
    /**
     * percent is a string; no range or numeric check is applied, so values such as "120" or "abc"
     * are stored as given.
     */
    private String percent;
    private String beginDate;
    private String cooperationStaff;
    /**
     * staffCount and subShopCount are primitive ints, so an unset count reads as 0.
     */
    private int staffCount;
    private String doorHeadImage;
    private String frontDeskImage;
    private String shopInnerImage;
    private int subShopCount;
    /**
     * Yearly income and sales are strings with no enforced number format.
     */
    private String yearsIncome;
    private String yearsSale;
    private String parentShopName;
    private String businessLicenseLogoImage;
    /**
     * Preset to "6" and "1" respectively, so these two fields are non-null on a fresh instance
     * unless a setter replaces them.
     */
    private String platformId = "6";
    private String bizCode = "1";
    private String shopManagerDoorHeadImage;
    private String businessPlaceRentProveImage;
    /**
     * shopId starts null, unlike platformId and bizCode.
     */
    private String shopId;
    /**
     * The setter stores the caller's list reference and the getter returns it unchanged, so edits
     * made through either reference show up in this bean.
     */
    private List<String> legalCreditReportImages;

    /**
     * Null until set; Java serialization of this bean succeeds only if the list implementation and
     * its CategoryBean elements are serializable too, otherwise writing it throws
     * NotSerializableException.
     */
    private List<CategoryBean> otherProxyBrands;

    public String getRentOrPurchase() {
        return rentOrPurchase;
    }

    public void setRentOrPurchase(String rentOrPurchase) {
        this.rentOrPurchase = rentOrPurchase;
    }

    public int getStaffCount() {
        return staffCount;
    }

    public void setStaffCount(int staffCount) {
        this.staffCount = staffCount;
    }

    public String getCooperationStaff() {
        return cooperationStaff;
    }

    public void setCooperationStaff(String cooperationStaff) {
        this.cooperationStaff = cooperationStaff;
    }

    public List<String> getLegalCreditReportImages() {
        return legalCreditReportImages;
    }

    public void setLegalCreditReportImages(List<String> legalCreditReportImages) {
        this.legalCreditReportImages = legalCreditReportImages;
    }

    public String getYearsIncome() {
        return yearsIncome;
    }

    public void setYearsIncome(String yearsIncome) {
        this.yearsIncome = yearsIncome;
    }

    public String getShopInnerImage() {
        return shopInnerImage;
    }

    public void setShopInnerImage(String shopInnerImage) {
        this.shopInnerImage = shopInnerImage;
    }

    public String getBusinessLicenseLogoImage() {
        return businessLicenseLogoImage;
    }

    public void setBusinessLicenseLogoImage(String businessLicenseLogoImage) {
        this.businessLicenseLogoImage = businessLicenseLogoImage;
    }

    public String getParentShopName() {
        return parentShopName;
    }

    public void setParentShopName(String parentShopName) {
        this.parentShopName = parentShopName;
    }

    public String getDoorHeadImage() {
        return doorHeadImage;
    }

    public void setDoorHeadImage(String doorHeadImage) {
        this.doorHeadImage = doorHeadImage;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getYearsSale() {
        return yearsSale;
    }

    public void setYearsSale(String yearsSale) {
        this.yearsSale = yearsSale;
    }

    public String getPercent() {
        return percent;
    }

    public void setPercent(String percent) {
        this.percent = percent;
    }

    public String getFrontDeskImage() {
        return frontDeskImage;
    }

    public void setFrontDeskImage(String frontDeskImage) {
        this.frontDeskImage = frontDeskImage;
    }

    public int getSubShopCount() {
        return subShopCount;
    }

    public void setSubShopCount(int subShopCount) {
        this.subShopCount = subShopCount;
    }

    public String getShopManagerDoorHeadImage() {
        return shopManagerDoorHeadImage;
    }

    public void setShopManagerDoorHeadImage(String shopManagerDoorHeadImage) {
        this.shopManagerDoorHeadImage = shopManagerDoorHeadImage;
    }

    public void setBusinessPlaceRentProveImage(String businessPlaceRentProveImage) {
        this.businessPlaceRentProveImage = businessPlaceRentProveImage;
    }

    public String getBusinessPlaceRentProveImage() {
        return businessPlaceRentProveImage;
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

    /**
     * Returns the stored list itself, or null if none was set, so callers that iterate it must
     * handle null.
     */
    public List<CategoryBean> getOtherProxyBrands() {
        return otherProxyBrands;
    }

    public void setOtherProxyBrands(List<CategoryBean> otherProxyBrands) {
        this.otherProxyBrands = otherProxyBrands;
    }
}
