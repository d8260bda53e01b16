package com.mwy.baselibrary.di.scope;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

/**
 * One instance per fragment subcomponent.
 */
@Scope
@Retention(RUNTIME)
public @interface FragmentScope {
}
