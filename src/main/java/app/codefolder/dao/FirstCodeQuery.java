/*
 * Turns the first row of a bound query into one CodeScannedEntity, or null when the query finds
 * nothing. call() reads through the database held by CodeScannedDaoImpl, maps eight columns by
 * name and closes the cursor in a finally block. The statement is kept across calls and released
 * only in finalize, so the same callable can be run more than once.
 */
package app.codefolder.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.ui.DateTimeConverters;

import android.database.Cursor;

import app.entity.CodeScannedEntity;

import java.time.OffsetDateTime;

import java.util.concurrent.Callable;

public final class FirstCodeQuery implements Callable<CodeScannedEntity> {
    public final CodeScannedDaoImpl dao;
    /**
     * Bound by the creator and never re-bound here, so each call() runs it with the same
     * arguments.
     */
    public final RoomSQLiteQuery statement;

    public FirstCodeQuery(CodeScannedDaoImpl codeScannedDaoImpl, RoomSQLiteQuery statement) {
        this.dao = codeScannedDaoImpl;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public CodeScannedEntity call() throws Exception {
        // Unlike the folder list queries, no transaction wraps this read.
        Cursor cursor = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
            int formatNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formatName");
            int rawTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawText");
            int parsedTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parsedText");
            int starIndex = CursorUtil.getColumnIndexOrThrow(cursor, "star");
            int modifiedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified_at");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            CodeScannedEntity result = null;
            // Only the first row is read; any further rows the query returns are ignored.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String typeName = cursor.getString(typeNameIndex);
                String formatName = cursor.getString(formatNameIndex);
                String rawText = cursor.getString(rawTextIndex);
                String parsedText = cursor.getString(parsedTextIndex);
                int star = cursor.getInt(starIndex);
                // Both timestamps are required. A NULL column, or a value the converter maps to
                // null, throws IllegalStateException instead of returning an entity.
                OffsetDateTime modifiedAt = DateTimeConverters.parseOffsetDateTime(cursor.isNull(modifiedAtIndex) ? null : cursor.getString(modifiedAtIndex));
                if (modifiedAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
                OffsetDateTime createdAt = DateTimeConverters.parseOffsetDateTime(cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex));
                if (createdAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
                result = new CodeScannedEntity(id, typeName, formatName, rawText, parsedText, star, modifiedAt, createdAt);
            }
            // Stays null when moveToFirst finds no row.
            return result;
        } finally {
            cursor.close();
        }
    }
}
