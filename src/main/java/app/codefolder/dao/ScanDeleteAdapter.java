/*
 * Room deletion adapter that removes one t_code_scanned row, matched by the entity's id alone.
 */
package app.codefolder.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.CodeScannedEntity;

public final class ScanDeleteAdapter extends EntityDeletionOrUpdateAdapter {
    public ScanDeleteAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String createQuery() {
        return "DELETE FROM `t_code_scanned` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Only the id is bound, so the other scan fields have no effect on which row is deleted.
        statement.bindLong(1, ((CodeScannedEntity) obj).id);
    }
}
