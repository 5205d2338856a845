package app.codefolder.dao;

import android.database.Cursor;

import java.util.concurrent.Callable;

/**
 * One-shot count query; unlike the list queries, it releases its statement after the single call.
 */
public final class FolderCodeCountQuery implements Callable<Integer> {
    public final FolderRelationDaoImpl dao;
    public final m3.p_2 statement;

    public FolderCodeCountQuery(FolderRelationDaoImpl dao, m3.p_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public Integer call() throws Exception {
        Cursor cursor = o3.b.b(this.dao.__db, this.statement);
        try {
            // An empty result yields 0 instead of null.
            return cursor.moveToFirst() ? Integer.valueOf(cursor.getInt(0)) : Integer.valueOf(0);
        } finally {
            cursor.close();
            this.statement.release();
        }
    }
}
