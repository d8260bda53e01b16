/*
 * Scratch class exercising Kotlin object forms: a companion implementing Factory, anonymous
 * objects, and a nested object declaration.
 */
package com.tellezo.ssm.test

class C{

    // 带接口实现的伴生对象
    companion object: Factory<C> {
        override fun create(): C {
            return C()
        }
    }

    /** 匿名对象 */
    private fun foo() = object {
        val x = "x"
    }

    /**
     * The return type is Any, so callers cannot reach x here, unlike the private foo used in bar.
     */
    fun publicFoo(): Any = object {
        val x = "x"
    }

    fun bar() {
        foo().x
    }


    /** 对象声明 */
    object CA{
        const val name = "ClassName: C"
        fun say(){
            println(name)
        }
    }
}
