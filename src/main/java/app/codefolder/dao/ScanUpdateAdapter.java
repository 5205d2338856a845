/*
 * Writes every column of a CodeScannedEntity back to the t_code_scanned row with the same id.
 * UPDATE OR REPLACE makes SQLite delete any other row that would break a uniqueness rule instead
 * of failing the update. The timestamps are formatted through DateTimeConverters, and a null
 * formatted value is stored as NULL.
 */
package app.codefolder.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.CodeScannedEntity;
import app.ui.DateTimeConverters;

public final class ScanUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public ScanUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // id is both set (index 1) and matched in WHERE (index 9). Both slots receive the same
        // value, so the row keeps its key.
        return "UPDATE OR REPLACE `t_code_scanned` SET `id` = ?,`typeName` = ?,`formatName` = ?,`rawText` = ?,`parsedText` = ?,`star` = ?,`modified_at` = ?,`created_at` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        CodeScannedEntity codeScannedEntity = (CodeScannedEntity) obj;
        statement.bindLong(1, codeScannedEntity.id);
        statement.bindString(2, codeScannedEntity.typeName);
        statement.bindString(3, codeScannedEntity.formatName);
        statement.bindString(4, codeScannedEntity.rawText);
        statement.bindString(5, codeScannedEntity.parsedText);
        statement.bindLong(6, codeScannedEntity.star);
        String modifiedAt = DateTimeConverters.formatOffsetDateTime(codeScannedEntity.modifiedAt);
        // A null formatted time is bound as NULL, because bindString rejects null.
        if (modifiedAt == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, modifiedAt);
        }
        String createdAt = DateTimeConverters.formatOffsetDateTime(codeScannedEntity.createdAt);
        if (createdAt == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, createdAt);
        }
        // For a scan with id 12, index 1 and index 9 both receive 12.
        statement.bindLong(9, codeScannedEntity.id);
    }
}
