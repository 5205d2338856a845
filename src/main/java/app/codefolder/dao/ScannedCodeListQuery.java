/*
 * Turns the scanned-codes-in-folder query into a list of CodeScannedEntity objects.
 * getScannedCodesInFolder binds the folder id and passes the statement in. The flow built there
 * calls call() again after each change to t_code_scanned or t_code_folder_relation. Every run
 * reads inside a transaction on the DAO's database and closes the cursor before ending it. The
 * statement is released only in finalize, after which the callable must not run.
 */
package app.codefolder.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.ui.DateTimeConverters;

import android.database.Cursor;

import app.entity.CodeScannedEntity;

import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ScannedCodeListQuery implements Callable<List<CodeScannedEntity>> {
    public final FolderRelationDaoImpl dao;
    /**
     * Kept bound for the life of the callable so that reruns reuse it.
     */
    public final RoomSQLiteQuery statement;

    public ScannedCodeListQuery(FolderRelationDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Gives the statement back to Room's pool when this object is collected.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public List<CodeScannedEntity> call() throws Exception {
        RoomDatabase db = this.dao.__db;
        db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(db, this.statement, false, null);
            try {
                // Positions are found once by name; a column missing from c.* throws before any
                // row is read.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int typeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
                int formatNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formatName");
                int rawTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawText");
                int parsedTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parsedText");
                int starIndex = CursorUtil.getColumnIndexOrThrow(cursor, "star");
                int modifiedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified_at");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                // An empty folder gives an empty list.
                ArrayList<CodeScannedEntity> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // A missing or null-converted timestamp throws IllegalStateException,
                    // discarding rows already mapped and leaving the transaction unmarked.
                    OffsetDateTime modifiedAt = DateTimeConverters.parseOffsetDateTime(cursor.isNull(modifiedAtIndex) ? null : cursor.getString(modifiedAtIndex));
                    if (modifiedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                    }
                    OffsetDateTime createdAt = DateTimeConverters.parseOffsetDateTime(cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex));
                    if (createdAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                    }
                    arrayList.add(new CodeScannedEntity(cursor.getInt(idIndex), cursor.getString(typeNameIndex), cursor.getString(formatNameIndex), cursor.getString(rawTextIndex), cursor.getString(parsedTextIndex), cursor.getInt(starIndex), modifiedAt, createdAt));
                }
                // Reached only when every row mapped without error.
                db.setTransactionSuccessful();
                return arrayList;
            } finally {
                cursor.close();
            }
        } finally {
            db.endTransaction();
        }
    }
}
