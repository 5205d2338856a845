/*
 * Maps a CodeScannedEntity onto the eight columns of t_code_scanned for insertion. The modified
 * and created timestamps are turned into text through DateTimeConverters before binding.
 */
package app.codefolder.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.CodeScannedEntity;
import app.ui.DateTimeConverters;

public final class ScanInsertAdapter extends EntityInsertionAdapter {
    public ScanInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL rather than as the key 0. OR IGNORE makes a
        // constraint clash skip the row instead of raising an error.
        return "INSERT OR IGNORE INTO `t_code_scanned` (`id`,`typeName`,`formatName`,`rawText`,`parsedText`,`star`,`modified_at`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        CodeScannedEntity codeScannedEntity = (CodeScannedEntity) obj;
        // Bind indexes 1 to 8 follow the order of the column list in createQuery.
        statement.bindLong(1, codeScannedEntity.id);
        statement.bindString(2, codeScannedEntity.typeName);
        statement.bindString(3, codeScannedEntity.formatName);
        statement.bindString(4, codeScannedEntity.rawText);
        statement.bindString(5, codeScannedEntity.parsedText);
        statement.bindLong(6, codeScannedEntity.star);
        String modifiedAt = DateTimeConverters.formatOffsetDateTime(codeScannedEntity.modifiedAt);
        // A null formatted timestamp is bound as SQL NULL, because bindString does not accept
        // null.
        if (modifiedAt == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, modifiedAt);
        }
        // createdAt follows the same null rule at index 8.
        String createdAt = DateTimeConverters.formatOffsetDateTime(codeScannedEntity.createdAt);
        if (createdAt == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, createdAt);
        }
    }
}
