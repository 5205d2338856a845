package app.codefolder.dao;

import Na.G0_2;
import Na.j0_2;

import android.os.CancellationSignal;

import com.evrovex.codescanner.data.room.AppDatabase_Impl;

import app.entity.CodeFolderRelationEntity;

/**
 * Room-style access to t_code_folder_relation; list queries return observable flows that re-run
 * when the named tables change.
 */
public final class FolderRelationDaoImpl extends FolderRelationDao {
    public final AppDatabase_Impl __db;
    public final DeleteCodeRelationsStatement deleteCodeRelationsStatement;
    public final DeleteRelationStatement deleteRelationStatement;
    public final FolderRelationInsertAdapter folderRelationInsertAdapter;

    public FolderRelationDaoImpl(AppDatabase_Impl db) {
        this.__db = db;
        this.folderRelationInsertAdapter = new FolderRelationInsertAdapter(db);
        // Built only for its base-class registration; no reference is kept.
        new FolderRelationDeleteAdapter(db);
        this.deleteRelationStatement = new DeleteRelationStatement(db);
        new DeleteFolderRelationsStatement(db);
        this.deleteCodeRelationsStatement = new DeleteCodeRelationsStatement(db);
    }

    @Override
    public Object insertRelation(final CodeFolderRelationEntity relation, R4.a_2 continuation) {
        return B2.g_2.r(this.__db, new InsertFolderRelationCallable(this, relation), continuation);
    }

    @Override
    public Object deleteFolderRelation(final int folderId, final int codeId, final int codeType, ta.c_2 continuation) {
        return B2.g_2.r(this.__db, new DeleteFolderRelationCallable(this, folderId, codeId, codeType), continuation);
    }

    @Override
    public Object deleteByCode(final int codeId, final int codeType, ta.c_2 continuation) {
        return B2.g_2.r(this.__db, new CountByTypeCallable(this, codeId, codeType), continuation);
    }

    @Override
    public Qa.V_2 getRelationsByCode(int codeId, int codeType) {
        // The literal 2 is the number of bind arguments in the SQL.
        m3.p_2 _statement = m3.p_2.a(2, "SELECT * FROM t_code_folder_relation WHERE code_id = ? AND code_type = ?");
        _statement.g0(1, codeId);
        _statement.g0(2, codeType);
        // Re-runs whenever t_code_folder_relation changes; false means no transaction around the
        // read.
        return B2.g_2.m(this.__db, false, new String[]{"t_code_folder_relation"}, new FolderCodeListCallable(this, _statement));
    }

    @Override
    public Qa.V_2 getCreatedCodesInFolder(int folderId) {
        // code_type 0 selects created codes; newest modification first.
        m3.p_2 acquire = m3.p_2.a(1, "\n        SELECT c.* FROM t_code_created c\n        INNER JOIN t_code_folder_relation r ON c.id = r.code_id\n        WHERE r.folder_id = ? AND r.code_type = 0\n        ORDER BY c.modified_at DESC\n    ");
        acquire.g0(1, folderId);
        // Both joined tables are watched so edits to a code or to its folder membership refresh
        // the list.
        return B2.g_2.m(this.__db, true, new String[]{"t_code_created", "t_code_folder_relation"}, new CreatedCodeListQuery(this, acquire));
    }

    @Override
    public Qa.V_2 getScannedCodesInFolder(int folderId) {
        // code_type 1 selects scanned codes; it must stay distinct from the created-code value 0.
        m3.p_2 acquire = m3.p_2.a(1, "\n        SELECT c.* FROM t_code_scanned c\n        INNER JOIN t_code_folder_relation r ON c.id = r.code_id\n        WHERE r.folder_id = ? AND r.code_type = 1\n        ORDER BY c.modified_at DESC\n    ");
        acquire.g0(1, folderId);
        return B2.g_2.m(this.__db, true, new String[]{"t_code_scanned", "t_code_folder_relation"}, new ScannedCodeListQuery(this, acquire));
    }

    @Override
    public Object countInFolder(int folderId, ta.c_2 continuation) {
        try {
            m3.p_2 acquire = m3.p_2.a(1, "SELECT COUNT(*) FROM t_code_folder_relation WHERE folder_id = ?");
            acquire.g0(1, folderId);
            CancellationSignal cancellationSignal = new CancellationSignal();
            FolderCodeCountQuery countQuery = new FolderCodeCountQuery(this, acquire);

            // Run the query directly when the database is already inside a transaction
            m3.n_2 db = this.__db;
            // Calling the query directly inside an open transaction keeps it on the same
            // connection and avoids waiting on a context the transaction is already holding.
            if (db.m() && db.h().getWritableDatabase().t0()) {
                return countQuery.call();
            }

            // Otherwise launch it on the database's query context and suspend until it completes
            m3.s_2 transactionElement = continuation.getContext().get(m3.s_2.a);
            Na.C_2 coroutineScope = K8.a_2.g(db);
            // The continuation is resumed with the query result once the launched job finishes.
            Na.k_2 cancellable = new Na.k_2<>(1, B0.G_2.j(continuation));
            cancellable.p();

            G0_2 job = Na.f_2.c(j0_2.a, coroutineScope, new m3.e_2(countQuery, cancellable, null), 2);
            // Cancelling the caller cancels the launched job and the query's cancellation signal.
            cancellable.s(new m3.d_2(cancellationSignal, job));

            Object result = cancellable.o();
            sa.a_2 coroutineSingletons = sa.a_2.COROUTINE_SUSPENDED;
            return result;
        } catch (Throwable thrown) {
            // Checked exceptions from the query pass through unchanged without being wrapped.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
