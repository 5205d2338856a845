package app.codefolder.dao;

import app.entity.CodeFolderRelationEntity;

public final class FolderRelationInsertAdapter extends m3.h_2 {
    public FolderRelationInsertAdapter(m3.n_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // nullif turns an id of 0 into NULL so SQLite assigns a new row id; any other id replaces
        // the existing row with that key.
        return "INSERT OR REPLACE INTO `t_code_folder_relation` (`id`,`folder_id`,`code_id`,`code_type`,`created_at`) VALUES (nullif(?, 0),?,?,?,?)";
    }

    @Override
    public final void d(q3.f_2 statement, Object object) {
        CodeFolderRelationEntity value = (CodeFolderRelationEntity) object;
        statement.g0(1, value.id);
        statement.g0(2, value.folderId);
        statement.g0(3, value.codeId);
        statement.g0(4, value.codeType);
        // A null createdAt is bound as SQL NULL instead of a string.
        String timestampStr = B0.G_2.i(value.createdAt);
        if (timestampStr == null) {
            statement.r0(5);
        } else {
            statement.V(5, timestampStr);
        }
    }
}
