package app.codefolder.dao;

public final class DeleteRelationStatement extends m3.r_2 {
    public DeleteRelationStatement(m3.n_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // Removes one code from one folder; parameters are bound in this order.
        return "DELETE FROM t_code_folder_relation WHERE folder_id = ? AND code_id = ? AND code_type = ?";
    }
}
