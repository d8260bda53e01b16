/*
 * Holds the title, description, thumbnail and path of one mini program entry.
 */
package com.tellezo.ssm.bean

data class MiniProgramStroreBean (
    var title: String,
    var description: String,
    var thumb: String,
    var path: String
)
