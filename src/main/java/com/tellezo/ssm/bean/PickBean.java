/*
 * Concrete Pick holding a name, code and selected flag; constructors fill them through inherited
 * setters, and the getters return the inherited fields directly.
 */
package com.tellezo.ssm.bean;

import java.io.Serializable;

public class PickBean extends Pick implements Serializable{

    public PickBean(){
        super();
    }

    public PickBean(String name, String code, boolean selected){
        super();
        setName(name);
        setCode(code);
        setSelected(selected);
    }

    /**
     * Sets only the name; code and selected keep whatever Pick initialises them to.
     */
    public PickBean(String name){
        super();
        setName(name);
    }

    @Override
    public boolean isSelected() {
        return selected;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCode() {
        return code;
    }
}
