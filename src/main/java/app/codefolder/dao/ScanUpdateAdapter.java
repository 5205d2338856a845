package app.codefolder.dao;

import app.entity.CodeScannedEntity;
import app.ui.ComposeHelpers;

public final class ScanUpdateAdapter extends m3.h_2 {
    public ScanUpdateAdapter(m3.n_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // id appears both in SET and in WHERE, so positions 1 and 9 must both be bound.
        return "UPDATE OR REPLACE `t_code_scanned` SET `id` = ?,`typeName` = ?,`formatName` = ?,`rawText` = ?,`parsedText` = ?,`star` = ?,`modified_at` = ?,`created_at` = ? WHERE `id` = ?";
    }

    @Override
    public final void d(q3.f_2 statement, Object obj) {
        // Positions 1 to 8 follow the SET list. Position 9 is the WHERE id and takes the same id,
        // so the row keeps its key. A null formatted time binds NULL.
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
        statement.g0(9, codeScannedEntity.id);
    }
}
