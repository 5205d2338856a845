package app.codefolder.dao;

import app.entity.FolderEntity;
import app.ui.ComposeHelpers;

public final class FolderUpdateAdapter extends m3.h_2 {
    public FolderUpdateAdapter(m3.n_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // id appears both in SET and in WHERE, so positions 1 and 9 must both be bound.
        return "UPDATE OR REPLACE `t_folder` SET `id` = ?,`name` = ?,`description` = ?,`color` = ?,`type` = ?,`order_num` = ?,`modified_at` = ?,`created_at` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(q3.f_2 statement, Object obj) {
        // Positions 1 to 8 follow the SET list. Position 9 is the WHERE id and takes the same id,
        // so the row keeps its key. A null formatted time binds NULL.
        FolderEntity folderEntity = (FolderEntity) obj;
        statement.g0(1, folderEntity.id);
        statement.V(2, folderEntity.name);
        statement.V(3, folderEntity.description);
        statement.g0(4, folderEntity.color);
        statement.g0(5, folderEntity.type);
        statement.g0(6, folderEntity.orderNum);
        String modifiedAt = ComposeHelpers.formatIsoDateTime(folderEntity.modifiedAt);
        if (modifiedAt == null) {
            statement.r0(7);
        } else {
            statement.V(7, modifiedAt);
        }
        String createdAt = ComposeHelpers.formatIsoDateTime(folderEntity.createdAt);
        if (createdAt == null) {
            statement.r0(8);
        } else {
            statement.V(8, createdAt);
        }
        statement.g0(9, folderEntity.id);
    }
}
