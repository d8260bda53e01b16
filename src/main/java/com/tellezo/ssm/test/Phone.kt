/*
 * Empty generic class; no member uses the type parameter.
 */
package com.tellezo.ssm.test

class Phone<T>
