package com.zt.wifiassistant.bean.response

import com.chad.library.adapter.base.entity.MultiItemEntity
import java.io.Serializable

/**
 * A page of news. data is null when the API answers with an error.
 */
data class News(
    val data: Data?
) {
    /**
     * first_id and last_id are the ids of the newest and oldest article of the page, empty when
     * the page is empty.
     */
    data class Data(
        val news: List<New>,
        val first_id: String,
        val last_id: String
    ) {
        /**
         * One article; serializable so it can go to the detail screen in an Intent.
         */
        data class New(
            val news_id: String,
            val title: String,
            val source: String,
            val url: String,
            val thumbnail_img: List<String>
        ) : MultiItemEntity, Serializable {
            /**
             * The row layout follows the pictures: none, one, or three from three on; two show as
             * one.
             */
            override fun getItemType(): Int = when {
                thumbnail_img.size >= 3 -> 3
                thumbnail_img.isNotEmpty() -> 1
                else -> 0
            }
        }
    }
}
