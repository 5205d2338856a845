/*
 * Maps a FolderEntity onto the eight columns of t_folder for insertion. The two OffsetDateTime
 * timestamps are turned into text through DateTimeConverters before binding.
 */
package app.codefolder.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.FolderEntity;
import app.ui.DateTimeConverters;

public final class FolderInsertAdapter extends EntityInsertionAdapter {
    public FolderInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is still 0 is not
        // inserted with the literal key 0. INSERT OR IGNORE skips a row that breaks a constraint
        // instead of raising an error.
        return "INSERT OR IGNORE INTO `t_folder` (`id`,`name`,`description`,`color`,`type`,`order_num`,`modified_at`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        FolderEntity folderEntity = (FolderEntity) obj;
        // Bind indexes 1 to 8 follow the column order in the INSERT column list above.
        statement.bindLong(1, folderEntity.id);
        statement.bindString(2, folderEntity.name);
        statement.bindString(3, folderEntity.description);
        statement.bindLong(4, folderEntity.color);
        statement.bindLong(5, folderEntity.type);
        statement.bindLong(6, folderEntity.orderNum);
        String modifiedAt = DateTimeConverters.formatOffsetDateTime(folderEntity.modifiedAt);
        // A null formatted timestamp is stored as SQL NULL, because bindString does not accept
        // null.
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
    }
}
