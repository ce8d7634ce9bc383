/*
 * Models a response envelope whose optional data lists named, aliased categories.
 */
package com.zt.wifiassistant.bean.response

data class Category(
    val success: Boolean,
    val code: String,
    val msg: String,
    val requestId: String,
    val data: Data?
) {
    data class Data(
        val categories: List<CategoryX>
    ) {
        data class CategoryX(
            val name: String,
            val alias: String
        )
    }
}
