// Stand-in for the LitePal library's org.litepal.LitePal: opens the database and reads or deletes
// rows of a model class's table. An object (with static entry points for Java callers), so that the
// Kotlin extensions in org.litepal.extension can be called as LitePal.findAll<T>().
package org.litepal

import android.content.Context
import org.litepal.crud.ModelTables

object LitePal {

    /** Must be called once (from the Application) before any model is saved or read. */
    @JvmStatic
    fun initialize(context: Context) {
        ModelTables.open(context)
    }

    /** Every stored row of [modelClass], in the order saved, as a mutable list of new instances. */
    @JvmStatic
    fun <T> findAll(modelClass: Class<T>): List<T> = ModelTables.findAll(modelClass)

    /**
     * Deletes the rows of [modelClass] that match conditions[0], a where clause whose "?" take the
     * following values as SQL parameters (all rows when none is given); returns how many went.
     */
    @JvmStatic
    fun deleteAll(modelClass: Class<*>, vararg conditions: String?): Int =
        ModelTables.deleteAll(modelClass, *conditions)
}
