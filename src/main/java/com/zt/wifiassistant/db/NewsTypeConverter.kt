/*
 * Room uses these converters to store lists of categories and news items as single JSON strings
 * and to rebuild them on read. Each read and write pair uses the same TypeToken list type, so the
 * element type survives Gson's generic erasure. Null passes straight through in both directions. A
 * fresh Gson is built on every call, so the object keeps no state between conversions.
 */
package com.zt.wifiassistant.db

import android.arch.persistence.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zt.wifiassistant.bean.response.Category
import com.zt.wifiassistant.bean.response.News

/**
 * Converters for the Database
 */
internal object NewsTypeConverter {
  /**
   * convert string to category list
   */
  @TypeConverter
  @JvmStatic fun stringToCategoryList(data: String?): List<Category.Data.CategoryX>? {
    // A null column stays null rather than becoming an empty list.
    if (data == null) return null
    val gson = Gson()
    // The anonymous TypeToken subclass captures the full generic type; with a raw List, Gson would
    // leave the elements as generic maps instead of CategoryX objects.
    val listType = object : TypeToken<List<Category.Data.CategoryX>>() {}.type
    return gson.fromJson(data, listType)
  }

  /**
   * convert category list to string
   */
  @TypeConverter
  @JvmStatic
  fun categoryListToString(categoryList: List<Category.Data.CategoryX>?): String? {
    if (categoryList == null) return null
    val gson = Gson()
    val listType = object : TypeToken<List<Category.Data.CategoryX>>() {}.type
    return gson.toJson(categoryList, listType)
  }

  /**
   * convert string to news list
   */
  @TypeConverter
  @JvmStatic
  fun stringToNewsList(data: String?): List<News.Data.New>? {
    if (data == null) return null
    val gson = Gson()
    val listType = object : TypeToken<List<News.Data.New>>() {}.type
    return gson.fromJson(data, listType)
  }

  /**
   * convert news list to string
   */
  @TypeConverter
  @JvmStatic
  fun newsListToString(categoryList: List<News.Data.New>?): String? {
    // An empty list is written as [] rather than null, so it reads back as an empty list.
    if (categoryList == null) return null
    val gson = Gson()
    val listType = object : TypeToken<List<News.Data.New>>() {}.type
    return gson.toJson(categoryList, listType)
  }
}
