/*
 * Room-backed access to the t_code_created table. Writes run as one-shot suspending calls through
 * CoroutinesRoom.execute, and reads are exposed as flows through CoroutinesRoom.createFlow that
 * re-query whenever t_code_created changes. Each operation is delegated to a callable that
 * receives this object and reaches the shared database and adapter fields through it.
 */
package app.codefolder.dao;

import java.util.Collections;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.entity.CodeCreatedEntity;

import com.evrovex.codescanner.data.room.AppDatabase_Impl;

import java.util.List;

public final class CodeDaoImpl extends CodeCreatedDao {
    public final AppDatabase_Impl database;
    public final CodeInsertAdapter insertAdapter;
    public final CodeUpdateAdapter updateAdapter;

    public CodeDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new CodeInsertAdapter(appDatabase_Impl);
        new CodeDeleteAdapter(appDatabase_Impl);
        this.updateAdapter = new CodeUpdateAdapter(appDatabase_Impl);
    }

    @Override // app.codefolder.dao.CodeCreatedDao
    public Object deleteCodes(final List list, Continuation deleteListContinuation) {
        // inTransaction is false, so execute adds no transaction of its own; each write callable
        // opens and ends its own transaction on this database.
        return CoroutinesRoom.execute(this.database, false, new DeleteCodesCallable(this, list), deleteListContinuation);
    }

    @Override // app.codefolder.dao.CodeCreatedDao
    public Object insertCode(final CodeCreatedEntity codeCreatedEntity, Continuation addOrUpdateContinuation) {
        return CoroutinesRoom.execute(this.database, false, new CodeInsertCallable(this, codeCreatedEntity), addOrUpdateContinuation);
    }

    @Override // app.codefolder.dao.CodeCreatedDao
    public Flow getAllCodes() {
        // Rows come back with the largest modified_at first; the query takes no arguments, so its
        // count is 0.
        final RoomSQLiteQuery roomSqlAcquire = RoomSQLiteQuery.acquire("SELECT * FROM t_code_created ORDER BY modified_at DESC", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"t_code_created"}, new CodeListCallable(this, roomSqlAcquire));
    }

    @Override // app.codefolder.dao.CodeCreatedDao
    public Flow getCodeById(int i) {
        // One argument slot is reserved and bound to the requested id; the flow emits null when no
        // row has that id.
        final RoomSQLiteQuery roomSqlAcquire = RoomSQLiteQuery.acquire("SELECT * FROM t_code_created WHERE id = ?", 1);
        roomSqlAcquire.bindLong(1, i);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"t_code_created"}, new CodeByIdCallable(this, roomSqlAcquire));
    }

    @Override // app.codefolder.dao.CodeCreatedDao
    public Object updateCode(final CodeCreatedEntity codeCreatedEntity, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, false, new CodeUpdateCallable(this, codeCreatedEntity), continuation);
    }

    /**
     * Returns an empty list, so no converter classes are declared; dates are converted by direct
     * DateTimeConverters calls in the adapters and callables.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
