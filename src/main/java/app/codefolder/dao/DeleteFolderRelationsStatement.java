package app.codefolder.dao;

public final class DeleteFolderRelationsStatement extends m3.r_2 {
    public DeleteFolderRelationsStatement(m3.n_2 __db) {
        super(__db);
    }

    @Override
    public final String b() {
        // Removes every relation of a folder, whatever the code type.
        return "DELETE FROM t_code_folder_relation WHERE folder_id = ?";
    }
}
