/*
 * Runs a prepared folder query and turns every cursor row into a FolderEntity, returning them in
 * cursor order as a list. Column positions are looked up by name once, before the loop, so the
 * query can select the columns in any order as long as all eight are present. Both timestamps are
 * parsed back from text and must be non-null; one bad row aborts the whole read with an
 * IllegalStateException. The cursor is closed on every call, but the query itself is released only
 * in finalize, so call() can run repeatedly against the same query object.
 */
package app.codefolder.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.entity.FolderEntity;
import app.ui.DateTimeConverters;

import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class FolderListCallable implements Callable {

    public final RoomSQLiteQuery statement;

    public final FolderDaoImpl dao;

    public FolderListCallable(FolderDaoImpl folderDaoImpl, RoomSQLiteQuery statement) {
        this.dao = folderDaoImpl;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        // The false and null arguments ask DBUtil for no cursor copy and no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // getColumnIndexOrThrow fails at once if a needed column is missing from the result,
            // before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int colorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int orderNumColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order_num");
            int modifiedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modified_at");
            int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            // The list is sized from getCount. An empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumn);
                String name = cursor.getString(nameColumn);
                String description = cursor.getString(descriptionColumn);
                int color = cursor.getInt(colorColumn);
                int type = cursor.getInt(typeColumn);
                int orderNum = cursor.getInt(orderNumColumn);
                // A SQL NULL is passed to the converter as null. A null result from the converter
                // is rejected by the check that follows.
                OffsetDateTime modifiedAt = DateTimeConverters.parseOffsetDateTime(cursor.isNull(modifiedAtColumn) ? null : cursor.getString(modifiedAtColumn));
                if (modifiedAt != null) {
                    // createdAt is only read once modifiedAt has parsed, so a row missing both
                    // timestamps fails on modifiedAt first.
                    OffsetDateTime createdAt = DateTimeConverters.parseOffsetDateTime(cursor.isNull(createdAtColumn) ? null : cursor.getString(createdAtColumn));
                    if (createdAt != null) {
                        arrayList.add(new FolderEntity(id, name, description, color, type, orderNum, modifiedAt, createdAt));
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
            }
            return arrayList;
        } finally {
            // Closing the cursor in finally frees it even when a row throws partway through the
            // loop.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The query is released here, when the object is finalized, rather than at the end of
        // call().
        this.statement.release();
    }
}
