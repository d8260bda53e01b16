/*
 * Empty open class, so other classes such as Student can extend it.
 */
package com.tellezo.ssm.test

open class Person
