/*
 * Returns the integer in the first column of the first row of a count query, or 0 when the cursor
 * has no row.
 */
package app.codefolder.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import java.util.concurrent.Callable;

public final class FolderCodeCountQuery implements Callable<Integer> {
    public final FolderRelationDaoImpl dao;
    public final RoomSQLiteQuery statement;

    public FolderCodeCountQuery(FolderRelationDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Integer call() throws Exception {
        Cursor cursor = DBUtil.query(this.dao.__db, this.statement, false, null);
        try {
            return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
        } finally {
            cursor.close();
            // The statement is released right after the first run, so an instance can be called
            // only once.
            this.statement.release();
        }
    }
}
