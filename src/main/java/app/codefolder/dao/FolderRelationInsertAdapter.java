/*
 * Writes a relation entity into t_code_folder_relation for Room's insertion adapter, binding its
 * five fields in column order.
 */
package app.codefolder.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.ui.DateTimeConverters;

import app.entity.CodeFolderRelationEntity;

public final class FolderRelationInsertAdapter extends EntityInsertionAdapter {
    public FolderRelationInsertAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) stores an id of 0 as NULL, letting SQLite pick the id for a new row. OR
        // REPLACE overwrites any row that conflicts on a key or unique constraint.
        return "INSERT OR REPLACE INTO `t_code_folder_relation` (`id`,`folder_id`,`code_id`,`code_type`,`created_at`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        CodeFolderRelationEntity value = (CodeFolderRelationEntity) object;
        statement.bindLong(1, value.id);
        statement.bindLong(2, value.folderId);
        statement.bindLong(3, value.codeId);
        statement.bindLong(4, value.codeType);
        // created_at is stored as the converter's string; if the converter yields null, the column
        // gets NULL.
        String timestampStr = DateTimeConverters.formatOffsetDateTime(value.createdAt);
        if (timestampStr == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, timestampStr);
        }
    }
}
