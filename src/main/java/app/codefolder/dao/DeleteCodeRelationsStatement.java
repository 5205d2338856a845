package app.codefolder.dao;

public final class DeleteCodeRelationsStatement extends m3.r_2 {
    public DeleteCodeRelationsStatement(m3.n_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // Removes a code from every folder it belongs to.
        return "DELETE FROM t_code_folder_relation WHERE code_id = ? AND code_type = ?";
    }
}
