/*
 * Runs the prepared scan query and turns every cursor row into a CodeScannedEntity, returning them
 * in cursor order as a list. With getAllScans' query, that order is newest modified_at first.
 * Column positions are looked up by name once, before the loop. Both timestamps must parse to
 * non-null values, otherwise the whole read stops with an IllegalStateException. The cursor is
 * closed on each call, while the query is released only in finalize, so the flow can run call()
 * again on the same query.
 */
package app.codefolder.dao;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.entity.CodeScannedEntity;
import app.ui.DateTimeConverters;

import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class ScanListQuery implements Callable {

    public final RoomSQLiteQuery statement;

    /**
     * Despite its name, this field holds the DAO; the Room database is reached through its own
     * database field.
     */
    public final CodeScannedDaoImpl database;

    public ScanListQuery(CodeScannedDaoImpl codeScannedDaoImpl, RoomSQLiteQuery statement) {
        this.database = codeScannedDaoImpl;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        // The false and null arguments ask for no cursor copy and no cancellation signal.
        Cursor cursor = DBUtil.query(this.database.database, this.statement, false, null);
        try {
            // getColumnIndexOrThrow fails before any row is read if one of the eight columns is
            // missing.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int typeNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
            int formatNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "formatName");
            int rawTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "rawText");
            int parsedTextColumn = CursorUtil.getColumnIndexOrThrow(cursor, "parsedText");
            int starColumn = CursorUtil.getColumnIndexOrThrow(cursor, "star");
            int modifiedAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "modified_at");
            int createdAtColumn = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
            // The list is sized from getCount. An empty table gives an empty list, not null.
            ArrayList arrayList = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumn);
                String typeName = cursor.getString(typeNameColumn);
                String formatName = cursor.getString(formatNameColumn);
                String rawText = cursor.getString(rawTextColumn);
                String parsedText = cursor.getString(parsedTextColumn);
                int star = cursor.getInt(starColumn);
                // A SQL NULL is passed to the converter as null, and a null result is rejected by
                // the check below.
                OffsetDateTime modifiedAt = DateTimeConverters.parseOffsetDateTime(cursor.isNull(modifiedAtColumn) ? null : cursor.getString(modifiedAtColumn));
                if (modifiedAt != null) {
                    // createdAt is read only after modifiedAt has parsed, so a row missing both
                    // timestamps fails on modifiedAt.
                    OffsetDateTime createdAt = DateTimeConverters.parseOffsetDateTime(cursor.isNull(createdAtColumn) ? null : cursor.getString(createdAtColumn));
                    if (createdAt != null) {
                        arrayList.add(new CodeScannedEntity(id, typeName, formatName, rawText, parsedText, star, modifiedAt, createdAt));
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
            }
            return arrayList;
        } finally {
            // Closing the cursor in finally frees it even when a bad row throws partway through
            // the loop.
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        // The query is released when this object is finalized, not at the end of each call().
        this.statement.release();
    }
}
