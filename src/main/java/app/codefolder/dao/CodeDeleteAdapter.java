/*
 * Room delete adapter that removes one t_code_created row per entity, keyed by id alone.
 */
package app.codefolder.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.CodeCreatedEntity;


public final class CodeDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public CodeDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `t_code_created` WHERE `id` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement keyedEntry, Object codeCreatedEntity) {
        // Only the id is bound; every other field of the entity is ignored, and an id with no row
        // deletes nothing.
        keyedEntry.bindLong(1, ((CodeCreatedEntity) codeCreatedEntity).getId());
    }
}
