package app.codefolder.dao;

/**
 * Fixed delete of one t_folder row. The caller binds the id at position 1.
 */
public final class FolderDeleteStatement extends m3.r_2 {
    public FolderDeleteStatement(m3.n_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        return "DELETE FROM t_folder WHERE id = ?";
    }
}
