/*
 * Models one letter group from brandList: the initial plus its brand entries. Each entry is a
 * nested BreadDTOListBean that also carries a selection mark which screens set.
 */
package com.tellezo.ssm.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Brands grouped under one initial letter, as brandList returns them.
 */
public class BrandsBean {

    private String initials;
    private List<BreadDTOListBean> breadDTOList;

    public String getInitials() {
        return initials;
    }

    public void setInitials(String initials) {
        this.initials = initials;
    }

    public List<BreadDTOListBean> getBreadDTOList() {
        return breadDTOList;
    }

    public void setBreadDTOList(List<BreadDTOListBean> breadDTOList) {
        this.breadDTOList = breadDTOList;
    }

    /**
     * One brand. Two beans are equal when their brandId is, so a selection passed through an
     * Intent still matches the loaded list.
     */
    public static class BreadDTOListBean extends CeilingBean implements Serializable {

        private String nameCh;
        private String imageUrl;
        /**
         * The selection mark has no part in equals, so a selected copy and an unselected copy of
         * the same brand compare equal.
         */
        private boolean isSelect;
        private String firstAlphabet;
        /**
         * brandId is the only identity key, because equals and hashCode both read it. Two beans
         * with brandId 5 match even when their names differ.
         */
        private int brandId;
        private int categoryId;

        public String getNameCh() {
            return nameCh;
        }

        public void setNameCh(String nameCh) {
            this.nameCh = nameCh;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Returns the letter exactly as it was set, without deriving it from nameCh.
         */
        @Override
        public String getFirstAlphabet() {
            return firstAlphabet;
        }

        public void setFirstAlphabet(String firstAlphabet) {
            this.firstAlphabet = firstAlphabet;
        }

        public int getBrandId() {
            return brandId;
        }

        public void setBrandId(int brandId) {
            this.brandId = brandId;
        }

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        @Override
        public boolean equals(Object o) {
            // instanceof is false for null, so equals(null) returns false. An instance of a
            // subclass with the same brandId also counts as equal.
            return o instanceof BreadDTOListBean && ((BreadDTOListBean) o).brandId == brandId;
        }

        @Override
        public int hashCode() {
            // Returning brandId keeps equal beans in the same bucket, which HashSet and HashMap
            // lookups depend on.
            return brandId;
        }
    }
}
