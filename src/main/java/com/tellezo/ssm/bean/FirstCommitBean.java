/*
 * Mutable, serializable holder for the first step's merchant data: merchant names, shop and
 * license addresses split into province, city and district, coordinates, license and brand image
 * strings, category and brand ids with their names, credit code, license validity and shopId.
 * Every accessor reads or writes a single field, with no parsing or validation. Only platformId
 * and bizCode start with a value other than null or 0. SecondCommitBean, ThirdCommitBean and
 * FourthCommitBean repeat the same shopId, platformId and bizCode trio, and ShopBackDetail holds
 * one of each.
 */
package com.tellezo.ssm.bean;

import java.io.Serializable;

public class FirstCommitBean implements Serializable{

    /**
     * merchantName : string
     * shopAreaProvince : string
     * shopAreaCity : string
     * shopAreaDistrict : string
     * actualBusinessAddress : string
     * latitude : 0
     * longitude : 0
     * merchantNameSimple : string
     * businessLicenseSealImage : string
     * accessBusinessLicenseImage : string
     * brandAuthorizationImage : string
     * licenseAreaProvince : string
     * businessCategoryId : 0
     * businessBrandId : 0
     * unifiedCreditCode : string
     * licenseDetailsArea : string
     * licenseAreaCity : string
     * licenseAreaDistrict : string
     * businessType : string
     * shopId : 1
     * bizCode : string
     * platformId : string
     * licenseValidStart:string
     * licenseValidEnd:string
     * hasBrandAuthorization:""
     * businessCategoryName:""
     * businessBrandName:""
     */

    private String merchantName;
    /**
     * Shop-area province, city and district are kept as three separate strings next to
     * actualBusinessAddress; nothing here joins them or checks that they agree.
     */
    private String shopAreaProvince;
    private String shopAreaCity;
    private String shopAreaDistrict;
    private String actualBusinessAddress;
    /**
     * Latitude and longitude are strings, although the sample block above shows 0, so any text
     * passed in is kept as is, unparsed and unchecked for range.
     */
    private String  latitude;
    private String  longitude;
    private String merchantNameSimple;
    /**
     * Image fields hold plain strings and stay null until their setters run; the class does not
     * tie brandAuthorizationImage to hasBrandAuthorization.
     */
    private String businessLicenseSealImage;
    private String accessBusinessLicenseImage;
    private String brandAuthorizationImage;
    /**
     * License-area province, city, district and licenseDetailsArea describe the license address,
     * kept apart from the shop-area fields.
     */
    private String licenseAreaProvince;
    /**
     * Primitive int, so a bean that never gets a category reports 0, which cannot be told apart
     * from an explicit 0.
     */
    private int businessCategoryId;
    /**
     * Same default-0 behaviour as businessCategoryId; its accessors use the name businessBrand,
     * not businessBrandId.
     */
    private int businessBrandId;
    private String unifiedCreditCode;
    private String licenseDetailsArea;
    private String licenseAreaCity;
    private String licenseAreaDistrict;
    private String businessType;
    private String shopId;
    /**
     * Preset to "6" at construction, so an instance carries this value even if setPlatformId is
     * never called.
     */
    private String platformId = "6";
    /**
     * Preset to "1" at construction in the same way as platformId.
     */
    private String bizCode = "1";
    /**
     * Validity start and end are free strings; nothing checks their format or that start comes
     * before end.
     */
    private String licenseValidStart;
    private String licenseValidEnd;
    /**
     * Stored as a string, not a boolean; any text, including null, is accepted.
     */
    private String hasBrandAuthorization;
    /**
     * Category and brand names sit beside the numeric ids; setting an id does not update its name,
     * so callers must keep the two in step.
     */
    private String businessCategoryName;
    private String businessBrandName;


    public String getLicenseAreaDistrict() {
        return licenseAreaDistrict;
    }

    public void setLicenseAreaDistrict(String licenseAreaDistrict) {
        this.licenseAreaDistrict = licenseAreaDistrict;
    }

    public String getAccessBusinessLicenseImage() {
        return accessBusinessLicenseImage;
    }

    public void setAccessBusinessLicenseImage(String accessBusinessLicenseImage) {
        this.accessBusinessLicenseImage = accessBusinessLicenseImage;
    }

    public String getShopAreaProvince() {
        return shopAreaProvince;
    }

    public void setShopAreaProvince(String shopAreaProvince) {
        this.shopAreaProvince = shopAreaProvince;
    }

    public String getShopAreaCity() {
        return shopAreaCity;
    }

    public void setShopAreaCity(String shopAreaCity) {
        this.shopAreaCity = shopAreaCity;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getBusinessLicenseSealImage() {
        return businessLicenseSealImage;
    }

    public void setBusinessLicenseSealImage(String businessLicenseSealImage) {
        this.businessLicenseSealImage = businessLicenseSealImage;
    }

    public String getMerchantNameSimple() {
        return merchantNameSimple;
    }

    public void setMerchantNameSimple(String merchantNameSimple) {
        this.merchantNameSimple = merchantNameSimple;
    }

    public String getLicenseAreaCity() {
        return licenseAreaCity;
    }

    public void setLicenseAreaCity(String licenseAreaCity) {
        this.licenseAreaCity = licenseAreaCity;
    }

    public String getShopAreaDistrict() {
        return shopAreaDistrict;
    }

    public void setShopAreaDistrict(String shopAreaDistrict) {
        this.shopAreaDistrict = shopAreaDistrict;
    }

    public String getLicenseDetailsArea() {
        return licenseDetailsArea;
    }

    public void setLicenseDetailsArea(String licenseDetailsArea) {
        this.licenseDetailsArea = licenseDetailsArea;
    }

    /**
     * JavaBeans introspection sees this pair as the property businessBrand, while the field is
     * named businessBrandId; mappers that work by field name and those that work by accessor name
     * therefore use different keys.
     */
    public int getBusinessBrand() {
        return businessBrandId;
    }

    public void setBusinessBrand(int businessBrand) {
        this.businessBrandId = businessBrand;
    }

    public String getActualBusinessAddress() {
        return actualBusinessAddress;
    }

    public void setActualBusinessAddress(String actualBusinessAddress) {
        this.actualBusinessAddress = actualBusinessAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLicenseValidEnd() {
        return licenseValidEnd;
    }

    public void setLicenseValidEnd(String licenseValidEnd) {
        this.licenseValidEnd = licenseValidEnd;
    }

    public String getHasBrandAuthorization() {
        return hasBrandAuthorization;
    }

    public void setHasBrandAuthorization(String hasBrandAuthorization) {
        this.hasBrandAuthorization = hasBrandAuthorization;
    }

    public String getBrandAuthorizationImage() {
        return brandAuthorizationImage;
    }

    public void setBrandAuthorizationImage(String brandAuthorizationImage) {
        this.brandAuthorizationImage = brandAuthorizationImage;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLicenseAreaProvince() {
        return licenseAreaProvince;
    }

    public void setLicenseAreaProvince(String licenseAreaProvince) {
        this.licenseAreaProvince = licenseAreaProvince;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getUnifiedCreditCode() {
        return unifiedCreditCode;
    }

    public void setUnifiedCreditCode(String unifiedCreditCode) {
        this.unifiedCreditCode = unifiedCreditCode;
    }

    /**
     * As with getBusinessBrand, these accessors yield the property name businessCategory, whereas
     * the field is businessCategoryId.
     */
    public int getBusinessCategory() {
        return businessCategoryId;
    }

    public void setBusinessCategory(int businessCategory) {
        this.businessCategoryId = businessCategory;
    }

    public String getLicenseValidStart() {
        return licenseValidStart;
    }

    public void setLicenseValidStart(String licenseValidStart) {
        this.licenseValidStart = licenseValidStart;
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

    /**
     * Overwrites the "6" default; passing null leaves platformId null.
     */
    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getBusinessCategoryName() {
        return businessCategoryName;
    }

    public void setBusinessCategoryName(String businessCategoryName) {
        this.businessCategoryName = businessCategoryName;
    }

    public String getBusinessBrandName() {
        return businessBrandName;
    }

    public void setBusinessBrandName(String businessBrandName) {
        this.businessBrandName = businessBrandName;
    }

    /**
     * shopId is a String here, although the sample block shows a number.
     */
    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
