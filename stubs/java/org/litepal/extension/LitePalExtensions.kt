// Stand-in for the LitePal library's Kotlin extensions (org.litepal.extension): the reified forms
// LitePal.findAll<T>() and LitePal.deleteAll<T>(conditions).
package org.litepal.extension

import org.litepal.LitePal

/** Every stored row of [T]; see [LitePal.findAll]. */
inline fun <reified T> LitePal.findAll(): List<T> = findAll(T::class.java)

/** Deletes the rows of [T] matching the where clause and its values; see [LitePal.deleteAll]. */
inline fun <reified T> LitePal.deleteAll(vararg conditions: String?): Int =
    deleteAll(T::class.java, *conditions)
