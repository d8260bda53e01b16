package com.tellezo.ssm.bean;

/**
 * A business category; the shown name is Pick's name. Also carries other proxy brands in step 4.
 */
public class CategoryBean extends Pick {

    /**
     * categoryId and id are separate JSON keys; neither fills Pick's code.
     */
    private int categoryId;
    private String categoryName;
    private int id;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
