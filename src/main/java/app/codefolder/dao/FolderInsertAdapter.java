package app.codefolder.dao;

import app.entity.FolderEntity;
import app.ui.ComposeHelpers;

/**
 * Insert adapter for t_folder. With OR IGNORE, a row that breaks a constraint is skipped instead
 * of raising an error.
 */
public final class FolderInsertAdapter extends m3.h_2 {
    public FolderInsertAdapter(m3.n_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // nullif(?, 0) turns an id of 0 into NULL, which leaves the key to be assigned by the
        // database.
        return "INSERT OR IGNORE INTO `t_folder` (`id`,`name`,`description`,`color`,`type`,`order_num`,`modified_at`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(q3.f_2 statement, Object obj) {
        // The bind positions follow the column list in b(). A null formatted time binds NULL.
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
    }
}
