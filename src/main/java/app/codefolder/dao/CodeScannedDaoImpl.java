package app.codefolder.dao;

import com.evrovex.codescanner.data.room.AppDatabase_Impl;

import app.entity.CodeScannedEntity;
import app.folder.viewmodel.DeleteListContinuation2;
import app.callback.UpdateScanTime;

import java.util.List;

/**
 * Wraps each t_code_scanned operation in a callable and passes it, with the caller's continuation,
 * to B2.g_2.
 */
public final class CodeScannedDaoImpl extends CodeScannedDao {
    public final AppDatabase_Impl database;
    public final ScanInsertAdapter insertAdapter;
    public final ScanUpdateAdapter updateAdapter;

    public CodeScannedDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new ScanInsertAdapter(appDatabase_Impl);
        // The delete adapter is built but not kept. deleteScans goes through DeleteScansCallable.
        new ScanDeleteAdapter(appDatabase_Impl);
        this.updateAdapter = new ScanUpdateAdapter(appDatabase_Impl);
    }

    @Override
    public final Object deleteScans(List list, DeleteListContinuation2 deleteListContinuation2) {
        DeleteScansCallable deleteScansCallable = new DeleteScansCallable(this, list);
        return B2.g_2.r(this.database, deleteScansCallable, deleteListContinuation2);
    }

    @Override
    public final Object insertScan(CodeScannedEntity codeScannedEntity, ta.c_2 continuation) {
        InsertScanCallable insertScanCallable = new InsertScanCallable(this, codeScannedEntity);
        return B2.g_2.r(this.database, insertScanCallable, continuation);
    }

    @Override
    public final Qa.V_2 getAllScans() {
        // Rows are sorted by the stored modified_at text, not by a parsed time.
        final m3.p_2 query = m3.p_2.a(0, "SELECT * FROM t_code_scanned ORDER BY modified_at DESC");
        ScanListQuery scanListQuery = new ScanListQuery(this, query);
        // The table list names t_code_scanned as the table this query reads.
        return B2.g_2.m(this.database, false, new String[]{"t_code_scanned"}, scanListQuery);
    }

    @Override
    public final Qa.V_2 getScanById(int id) {
        final m3.p_2 query = m3.p_2.a(1, "SELECT * FROM t_code_scanned WHERE id = ?");
        // The 1 passed to m3.p_2.a above matches the single ? bound here at position 1.
        query.g0(1, id);
        FirstCodeQuery firstCodeQuery = new FirstCodeQuery(this, query);
        return B2.g_2.m(this.database, false, new String[]{"t_code_scanned"}, firstCodeQuery);
    }

    @Override
    public final Object updateScan(CodeScannedEntity codeScannedEntity, UpdateScanTime updateScanTime) {
        UpdateScanCallable updateScanCallable = new UpdateScanCallable(this, codeScannedEntity);
        return B2.g_2.r(this.database, updateScanCallable, updateScanTime);
    }
}
