/*
 * Tracks, for each calendar day keyed by currentDate, which article ids were read and whether the
 * three-article goal was reached, through the readArticle and isReadThreeArticle properties.
 */
package com.zt.wifiassistant.util

import android.util.Log
import com.zt.wifiassistant.isReadThreeArticle
import com.zt.wifiassistant.readArticle
import com.zt.wifiassistant.util.SignUtil.Companion.currentDate

class ArticleUtil {
    companion object {
        /**
         * Reads today's id set, adds the id (a repeated id leaves the size unchanged) and assigns
         * a new map holding only today's key, so entries for earlier days are not carried over.
         */
        fun setReadArticleToday(articleId:String) {
            val prefMap = HashMap<String,HashSet<String>>()
            val set = readArticle[currentDate] as HashSet<String>? ?: HashSet<String>()
            set.add(articleId)
            prefMap.put(currentDate,set)
            readArticle = prefMap
            Log.e("UserTimeUtil", "userTime:" + readArticle[currentDate])
        }
        fun getReadArticleToday():Int {
            synchronized(ArticleUtil::class) {
                return readArticle[currentDate]?.size?:0
            }
        }
        fun setTodayThreeArticleFinished() {
            val prefMap = HashMap<String,Boolean>()
            prefMap.put(currentDate,true)
            isReadThreeArticle = prefMap
        }
        fun isTodayReadThreeArticleFinished():Boolean {
            return isReadThreeArticle[currentDate] ?: false
        }
    }
}
