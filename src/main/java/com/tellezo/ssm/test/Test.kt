/*
 * The companion main only builds two Phone instances and discards them.
 */
package com.tellezo.ssm.test

class Test{


    companion object{
        fun main(args: Array<String>){
            Phone<Any>()
            Phone<Any>()
        }
    }
}
