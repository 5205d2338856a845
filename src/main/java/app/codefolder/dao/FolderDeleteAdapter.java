/*
 * Room deletion adapter that removes one t_folder row, matched by the entity's id alone.
 */
package app.codefolder.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.FolderEntity;

public final class FolderDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public FolderDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `t_folder` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Only the id is bound, so the entity's other fields have no effect on which row is
        // deleted.
        statement.bindLong(1, ((FolderEntity) obj).id);
    }
}
