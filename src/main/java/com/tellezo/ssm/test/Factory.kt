/*
 * Generic contract for anything that creates an instance of T.
 */
package com.tellezo.ssm.test

interface Factory<T> {
    fun create(): T
}
