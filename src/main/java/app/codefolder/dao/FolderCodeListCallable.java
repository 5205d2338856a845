/*
 * Maps every row of a prepared query into a list of CodeFolderRelationEntity, reading id,
 * folder_id, code_id, code_type and created_at. The cursor comes from the DAO's __db, is read
 * directly and is closed in finally. The query object is kept across calls and released to Room's
 * pool only in finalize, so the callable can be run again and again.
 */
package app.codefolder.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.entity.CodeFolderRelationEntity;

import app.ui.DateTimeConverters;

import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FolderCodeListCallable implements Callable<List<CodeFolderRelationEntity>> {
    public final FolderRelationDaoImpl dao;
    public final RoomSQLiteQuery query;

    public FolderCodeListCallable(final FolderRelationDaoImpl folderRelationDaoImpl, RoomSQLiteQuery roomSql) {
        this.dao = folderRelationDaoImpl;
        this.query = roomSql;
    }

    @Override // java.util.concurrent.Callable
    public List<CodeFolderRelationEntity> call() throws Exception {
        OffsetDateTime offsetDateTime;
        Cursor cursorQuery = DBUtil.query(this.dao.__db, this.query, false, null);
        try {
            int index = CursorUtil.getColumnIndexOrThrow(cursorQuery, "id");
            int index2 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "folder_id");
            int index3 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "code_id");
            int index4 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "code_type");
            int index5 = CursorUtil.getColumnIndexOrThrow(cursorQuery, "created_at");
            // An empty result gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                int i = cursorQuery.getInt(index);
                int i2 = cursorQuery.getInt(index2);
                int i3 = cursorQuery.getInt(index3);
                int i4 = cursorQuery.getInt(index4);
                // created_at must parse to a date; a NULL column, or a text for which
                // parseOffsetDateTime returns null, throws IllegalStateException and no list is
                // returned.
                offsetDateTime = DateTimeConverters.parseOffsetDateTime(cursorQuery.isNull(index5) ? null : cursorQuery.getString(index5));
                if (offsetDateTime == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
                // Argument order: id, folder_id, code_id, code_type, created_at.
                arrayList.add(new CodeFolderRelationEntity(i, i2, i3, i4, offsetDateTime));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
        }
    }

    @Override
    public void finalize() {
        this.query.release();
    }
}
