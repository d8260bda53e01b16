/*
 * Data class with mutable name, age and grade fields that extends Person.
 */
package com.tellezo.ssm.test

data class Student(var name: String, var age: Int, var grade: Double) : Person()
