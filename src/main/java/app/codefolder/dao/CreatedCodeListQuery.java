/*
 * Maps every row of the created-codes-in-folder query into a list of CodeCreatedEntity objects.
 * FolderRelationDaoImpl.getCreatedCodesInFolder binds the folder id into a pooled RoomSQLiteQuery
 * and hands it here. Room's flow support calls call() on first collection and again whenever
 * t_code_created or t_code_folder_relation changes. Each call opens a transaction on the DAO's
 * database and reads the cursor, then closes the cursor and ends the transaction in nested finally
 * blocks. The statement stays bound across all these runs and goes back to the pool only in
 * finalize.
 */
package app.codefolder.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import app.ui.DateTimeConverters;

import android.database.Cursor;

import app.entity.CodeCreatedEntity;

import java.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class CreatedCodeListQuery implements Callable<List<CodeCreatedEntity>> {
    public final FolderRelationDaoImpl dao;
    /**
     * Owned by this callable and reused on every rerun of call(), so it must not be released after
     * a single query.
     */
    public final RoomSQLiteQuery statement;

    public CreatedCodeListQuery(FolderRelationDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Returns the statement to Room's query pool once the callable is garbage collected, the only
     * point where no further rerun can use it.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public List<CodeCreatedEntity> call() throws Exception {
        RoomDatabase db = this.dao.__db;
        // Reading inside a transaction gives the cursor one consistent view of both joined tables
        // while rows are mapped.
        db.beginTransaction();
        try {
            Cursor cursor = DBUtil.query(db, this.statement, false, null);
            try {
                // Column positions are looked up by name once, before the loop. A missing column
                // makes getColumnIndexOrThrow throw IllegalArgumentException, and the list is
                // never built.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                int typeNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "typeName");
                int formatNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "formatName");
                int rawTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawText");
                int parsedTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "parsedText");
                int starIndex = CursorUtil.getColumnIndexOrThrow(cursor, "star");
                int foregroundColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "foregroundColor");
                int backgroundColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "backgroundColor");
                int logoTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "logoType");
                int customLogoUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customLogoUri");
                int customLogoSizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customLogoSize");
                int styleTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "styleType");
                int gradientStartColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gradientStartColor");
                int gradientEndColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gradientEndColor");
                int gradientTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "gradientType");
                int customAlphaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "customAlpha");
                int animationTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "animationType");
                int useEncryptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "useEncryption");
                int encryptionPasswordIndex = CursorUtil.getColumnIndexOrThrow(cursor, "encryptionPassword");
                int useExpirableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "useExpirable");
                int validFromDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validFromDate");
                int validUntilDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "validUntilDate");
                int useWatermarkIndex = CursorUtil.getColumnIndexOrThrow(cursor, "useWatermark");
                int watermarkTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "watermarkText");
                int watermarkColorIndex = CursorUtil.getColumnIndexOrThrow(cursor, "watermarkColor");
                int modifiedAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "modified_at");
                int createdAtIndex = CursorUtil.getColumnIndexOrThrow(cursor, "created_at");
                // Presized to the row count. A folder with no matching codes yields an empty list,
                // not null.
                ArrayList<CodeCreatedEntity> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // A NULL modified_at or created_at, or text the converter turns into null,
                    // aborts the whole read with IllegalStateException, so callers never get a
                    // partial list.
                    OffsetDateTime modifiedAt = DateTimeConverters.parseOffsetDateTime(cursor.isNull(modifiedAtIndex) ? null : cursor.getString(modifiedAtIndex));
                    if (modifiedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                    }
                    OffsetDateTime createdAt = DateTimeConverters.parseOffsetDateTime(cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex));
                    if (createdAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                    }
                    // Integer flag columns become booleans by comparing with zero, so a stored 1
                    // or 2 both read as true. The two validity dates may be NULL and stay null in
                    // the entity, unlike the two timestamps checked above.
                    arrayList.add(new CodeCreatedEntity(cursor.getInt(idIndex), cursor.getString(typeNameIndex), cursor.getString(formatNameIndex), cursor.getString(rawTextIndex), cursor.getString(parsedTextIndex), cursor.getInt(starIndex), cursor.getInt(foregroundColorIndex), cursor.getInt(backgroundColorIndex), cursor.getInt(logoTypeIndex), cursor.getString(customLogoUriIndex), cursor.getInt(customLogoSizeIndex), cursor.getString(styleTypeIndex), cursor.getInt(gradientStartColorIndex), cursor.getInt(gradientEndColorIndex), cursor.getInt(gradientTypeIndex), cursor.getInt(customAlphaIndex), cursor.getInt(animationTypeIndex), cursor.getInt(useEncryptionIndex) != 0, cursor.getString(encryptionPasswordIndex), cursor.getInt(useExpirableIndex) != 0, DateTimeConverters.parseOffsetDateTime(cursor.isNull(validFromDateIndex) ? null : cursor.getString(validFromDateIndex)), DateTimeConverters.parseOffsetDateTime(cursor.isNull(validUntilDateIndex) ? null : cursor.getString(validUntilDateIndex)), cursor.getInt(useWatermarkIndex) != 0, cursor.getString(watermarkTextIndex), cursor.getInt(watermarkColorIndex), modifiedAt, createdAt));
                }
                // Marked successful only after every row is mapped. An exception skips this, so
                // endTransaction rolls back.
                db.setTransactionSuccessful();
                return arrayList;
            } finally {
                // This inner finally runs first, so the cursor is closed before the transaction
                // ends.
                cursor.close();
            }
        } finally {
            db.endTransaction();
        }
    }
}
