/*
 * Deletes one relation entity by its id through Room's delete/update adapter. bind reads only the
 * id, so the other fields of the passed object do not affect which row is removed.
 */
package app.codefolder.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.CodeFolderRelationEntity;

public final class FolderRelationDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public FolderRelationDeleteAdapter(RoomDatabase __db) {
        super(__db);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `t_code_folder_relation` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object object) {
        statement.bindLong(1, ((CodeFolderRelationEntity) object).id);
    }
}
