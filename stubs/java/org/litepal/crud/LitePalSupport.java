// Stand-in for the LitePal library's org.litepal.crud.LitePalSupport: the base class of a model
// that is stored as one row of its class's SQLite table (see ModelTables).
package org.litepal.crud;

/**
 * A subclass's non-static, non-transient fields of simple types (String, numbers, Boolean, Char)
 * are the columns; the row id is kept here, and also in the subclass's own int/long "id" field when
 * it has one.
 */
public class LitePalSupport {
    private long baseObjId;

    /**
     * Inserts this object as a new row, or updates its row when it already has one; true when the
     * row was written.
     */
    public boolean save() {
        try {
            // Only this object's own simple fields are written; the library's save also stores its
            // associations with other models, which this stub ignores.
            ModelTables.save(this);
            return true;
        } catch (RuntimeException e) {
            android.util.Log.e("LitePal", "save failed", e);
            return false;
        }
    }

    /**
     * Deletes this object's row; returns the number of rows deleted (0 when it was never saved).
     * Afterwards the object counts as unsaved, so save() inserts it again.
     */
    public int delete() {
        if (baseObjId <= 0) return 0;
        int rows = ModelTables.delete(this);
        ModelTables.setId(this, 0);
        return rows;
    }

    long getBaseObjId() {
        return baseObjId;
    }

    void setBaseObjId(long id) {
        baseObjId = id;
    }
}
