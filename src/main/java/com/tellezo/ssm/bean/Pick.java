package com.tellezo.ssm.bean;

import java.io.Serializable;

/**
 * An entry of a pick list: a shown name, a code and the selected mark. Subclasses read the fields
 * directly, and Kotlin callers assign {@code selected} as a field.
 */
public class Pick implements Serializable {

    protected String name;
    protected String code;
    /**
     * Also part of the serialized form, so a selection survives passing the entry through an
     * Intent.
     */
    public boolean selected;

    public Pick() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
