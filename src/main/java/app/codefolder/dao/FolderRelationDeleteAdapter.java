package app.codefolder.dao;

import app.entity.CodeFolderRelationEntity;

public final class FolderRelationDeleteAdapter extends m3.h_2 {
    public FolderRelationDeleteAdapter(m3.n_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // Deletes by primary key only; the other fields of the passed entity are ignored.
        return "DELETE FROM `t_code_folder_relation` WHERE `id` = ?";
    }

    @Override
    public final void d(q3.f_2 statement, Object object) {
        statement.g0(1, ((CodeFolderRelationEntity) object).id);
    }
}
