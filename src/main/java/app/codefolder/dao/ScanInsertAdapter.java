package app.codefolder.dao;

import app.entity.CodeScannedEntity;
import app.ui.ComposeHelpers;

/**
 * Insert adapter for t_code_scanned. With OR IGNORE, a row that breaks a constraint is skipped
 * instead of raising an error.
 */
public final class ScanInsertAdapter extends m3.h_2 {
    public ScanInsertAdapter(m3.n_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // nullif(?, 0) turns an id of 0 into NULL, which leaves the key to be assigned by the
        // database.
        return "INSERT OR IGNORE INTO `t_code_scanned` (`id`,`typeName`,`formatName`,`rawText`,`parsedText`,`star`,`modified_at`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
    }

    @Override
    public final void d(q3.f_2 statement, Object obj) {
        // The bind positions follow the column list in b(). A null formatted time binds NULL.
        CodeScannedEntity codeScannedEntity = (CodeScannedEntity) obj;
        statement.g0(1, codeScannedEntity.id);
        statement.V(2, codeScannedEntity.typeName);
        statement.V(3, codeScannedEntity.formatName);
        statement.V(4, codeScannedEntity.rawText);
        statement.V(5, codeScannedEntity.parsedText);
        statement.g0(6, codeScannedEntity.star);
        String modifiedAt = ComposeHelpers.formatIsoDateTime(codeScannedEntity.modifiedAt);
        if (modifiedAt == null) {
            statement.r0(7);
        } else {
            statement.V(7, modifiedAt);
        }
        String createdAt = ComposeHelpers.formatIsoDateTime(codeScannedEntity.createdAt);
        if (createdAt == null) {
            statement.r0(8);
        } else {
            statement.V(8, createdAt);
        }
    }
}
