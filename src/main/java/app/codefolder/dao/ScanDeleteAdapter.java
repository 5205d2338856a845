package app.codefolder.dao;

import app.entity.CodeScannedEntity;

/**
 * Deletes one t_code_scanned row by the entity's id. No other field is read.
 */
public final class ScanDeleteAdapter extends m3.h_2 {
    public ScanDeleteAdapter(m3.n_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM `t_code_scanned` WHERE `id` = ?";
    }

    @Override
    public final void d(q3.f_2 statement, Object obj) {
        statement.g0(1, ((CodeScannedEntity) obj).id);
    }
}
