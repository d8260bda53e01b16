/*
 * Abstract base whose subclasses each supply a getFirstAlphabet string.
 */
package com.tellezo.ssm.bean;

public abstract class CeilingBean {

    public abstract String getFirstAlphabet();
}
