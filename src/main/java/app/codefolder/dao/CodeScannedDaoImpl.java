/*
 * Implements scan-record storage for the t_code_scanned table on top of Room. Each write (insert,
 * update, delete by a list of ids) is wrapped in a callable and run as a suspend call through
 * CoroutinesRoom.execute. Each read builds a RoomSQLiteQuery and hands it to
 * CoroutinesRoom.createFlow, so collectors get fresh results whenever that table changes. The
 * callables read the database and adapter fields back from this object, so those fields are set in
 * the constructor before any operation can run.
 */
package app.codefolder.dao;

import java.util.Collections;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import com.evrovex.codescanner.data.room.AppDatabase_Impl;

import app.entity.CodeScannedEntity;

import java.util.List;

public final class CodeScannedDaoImpl extends CodeScannedDao {
    public final AppDatabase_Impl database;
    public final ScanInsertAdapter insertAdapter;
    public final ScanUpdateAdapter updateAdapter;

    public CodeScannedDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new ScanInsertAdapter(appDatabase_Impl);
        new ScanDeleteAdapter(appDatabase_Impl);
        this.updateAdapter = new ScanUpdateAdapter(appDatabase_Impl);
    }

    @Override
    public final Object deleteScans(List list, Continuation deleteListContinuation2) {
        DeleteScansCallable deleteScansCallable = new DeleteScansCallable(this, list);
        // The false argument keeps CoroutinesRoom from opening a transaction around the call;
        // DeleteScansCallable begins and ends its own.
        return CoroutinesRoom.execute(this.database, false, deleteScansCallable, deleteListContinuation2);
    }

    @Override
    public final Object insertScan(CodeScannedEntity codeScannedEntity, Continuation continuation) {
        InsertScanCallable insertScanCallable = new InsertScanCallable(this, codeScannedEntity);
        return CoroutinesRoom.execute(this.database, false, insertScanCallable, continuation);
    }

    @Override
    public final Flow getAllScans() {
        // The query has zero bind arguments and returns rows with the most recently modified
        // first.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM t_code_scanned ORDER BY modified_at DESC", 0);
        ScanListQuery scanListQuery = new ScanListQuery(this, query);
        // The table-name array tells Room which table's changes should make the flow re-run
        // ScanListQuery.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"t_code_scanned"}, scanListQuery);
    }

    @Override
    public final Flow getScanById(int id) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM t_code_scanned WHERE id = ?", 1);
        // SQLite parameters are 1-based, so the single ? is bound at index 1.
        query.bindLong(1, id);
        FirstCodeQuery firstCodeQuery = new FirstCodeQuery(this, query);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"t_code_scanned"}, firstCodeQuery);
    }

    @Override
    public final Object updateScan(CodeScannedEntity codeScannedEntity, Continuation updateScanTime) {
        UpdateScanCallable updateScanCallable = new UpdateScanCallable(this, codeScannedEntity);
        return CoroutinesRoom.execute(this.database, false, updateScanCallable, updateScanTime);
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
