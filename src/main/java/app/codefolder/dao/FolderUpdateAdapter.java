/*
 * Writes every column of a FolderEntity back to the t_folder row that has the same id. The
 * statement is UPDATE OR REPLACE, so in SQLite a uniqueness conflict with another row is resolved
 * by deleting that row instead of failing. The timestamps go through DateTimeConverters, and a
 * null formatted value is stored as NULL.
 */
package app.codefolder.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.FolderEntity;
import app.ui.DateTimeConverters;

public final class FolderUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public FolderUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // id appears both in SET (index 1) and in WHERE (index 9). Both receive the same value, so
        // this adapter rewrites a row in place and never moves it to a new key.
        return "UPDATE OR REPLACE `t_folder` SET `id` = ?,`name` = ?,`description` = ?,`color` = ?,`type` = ?,`order_num` = ?,`modified_at` = ?,`created_at` = ? WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        FolderEntity folderEntity = (FolderEntity) obj;
        statement.bindLong(1, folderEntity.id);
        statement.bindString(2, folderEntity.name);
        statement.bindString(3, folderEntity.description);
        statement.bindLong(4, folderEntity.color);
        statement.bindLong(5, folderEntity.type);
        statement.bindLong(6, folderEntity.orderNum);
        String modifiedAt = DateTimeConverters.formatOffsetDateTime(folderEntity.modifiedAt);
        // A null formatted time is bound as NULL, because bindString rejects null.
        if (modifiedAt == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, modifiedAt);
        }
        String createdAt = DateTimeConverters.formatOffsetDateTime(folderEntity.createdAt);
        if (createdAt == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, createdAt);
        }
        // For a folder with id 5, index 1 and index 9 both receive 5.
        statement.bindLong(9, folderEntity.id);
    }
}
