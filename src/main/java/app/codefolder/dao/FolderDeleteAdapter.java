package app.codefolder.dao;

import app.entity.FolderEntity;

/**
 * Deletes one t_folder row by the entity's id. No other field is read.
 */
public final class FolderDeleteAdapter extends m3.h_2 {
    public FolderDeleteAdapter(m3.n_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM `t_folder` WHERE `id` = ?";
    }

    @Override
    public final void d(q3.f_2 statement, Object obj) {
        statement.g0(1, ((FolderEntity) obj).id);
    }
}
