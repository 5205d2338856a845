/*
 * Runs a prepared folder query and returns its first row as a FolderEntity, or null when the
 * result is empty; any rows after the first are ignored. Columns are located by name before
 * reading. Both timestamps are parsed from text and must be non-null, otherwise an
 * IllegalStateException is thrown. The cursor is closed on every call, while the query is released
 * only in finalize, so call() can run again on the same query.
 */
package app.codefolder.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.entity.FolderEntity;
import app.ui.DateTimeConverters;

import java.time.OffsetDateTime;

import java.util.concurrent.Callable;

public final class FolderQueryCallable implements Callable {

    public final RoomSQLiteQuery statement;

    public final FolderDaoImpl dao;

    public FolderQueryCallable(FolderDaoImpl folderDaoImpl, RoomSQLiteQuery statement) {
        this.dao = folderDaoImpl;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        // The false and null arguments request no cursor copy and no cancellation signal.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // getColumnIndexOrThrow fails immediately if any of the eight expected columns is
            // absent.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int nameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int descriptionColumn = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            int colorColumn = CursorUtil.getColumnIndexOrThrow(cursor, "color");
            int typeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int orderNumColumn = CursorUtil.getColumnIndexOrThrow(cursor, "order_num");
            int modifiedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modified_at");
            int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            FolderEntity folderEntity = null;
            // moveToFirst returns false on an empty result, which leaves folderEntity null as the
            // return value.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idColumn);
                String name = cursor.getString(nameColumn);
                String description = cursor.getString(descriptionColumn);
                int color = cursor.getInt(colorColumn);
                int type = cursor.getInt(typeColumn);
                int orderNum = cursor.getInt(orderNumColumn);
                OffsetDateTime modifiedAt = DateTimeConverters.parseOffsetDateTime(cursor.isNull(modifiedAtColumn) ? null : cursor.getString(modifiedAtColumn));
                // modifiedAt is checked before createdAt is even read, so a row missing both
                // timestamps reports the modifiedAt failure.
                if (modifiedAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
                // A SQL NULL reaches the converter as null, and a null result is rejected just
                // below.
                OffsetDateTime createdAt = DateTimeConverters.parseOffsetDateTime(cursor.isNull(createdAtColumn) ? null : cursor.getString(createdAtColumn));
                if (createdAt != null) {
                    folderEntity = new FolderEntity(id, name, description, color, type, orderNum, modifiedAt, createdAt);
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
            }
            return folderEntity;
        } finally {
            // The finally block closes the cursor whether a row is returned, null is returned or
            // an exception is thrown.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The query is handed back when this object is finalized, not after each call().
        this.statement.release();
    }
}
