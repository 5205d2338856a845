/*
 * Implements the folder-relation DAO on the app's Room database by turning each method into a
 * callable. Writes and one-shot reads go through CoroutinesRoom.execute and suspend the caller's
 * coroutine. List reads go through CoroutinesRoom.createFlow, which reruns their callable whenever
 * one of the listed tables changes. The callables reach back into this object for the shared
 * database and for the pooled statements and insert adapter built once in the constructor.
 */
package app.codefolder.dao;

import java.util.Collections;

import java.util.List;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import android.os.CancellationSignal;

import com.evrovex.codescanner.data.room.AppDatabase_Impl;

import app.entity.CodeFolderRelationEntity;

public final class FolderRelationDaoImpl extends CodeFolderRelationDao {
    /**
     * Shared by the callables this DAO creates; they begin and end transactions on it directly.
     */
    public final AppDatabase_Impl __db;
    public final DeleteCodeRelationsStatement deleteCodeRelationsStatement;
    public final DeleteRelationStatement deleteRelationStatement;
    /**
     * Built once and reused by InsertFolderRelationCallable for every insert.
     */
    public final FolderRelationInsertAdapter folderRelationInsertAdapter;

    public FolderRelationDaoImpl(AppDatabase_Impl db) {
        this.__db = db;
        this.folderRelationInsertAdapter = new FolderRelationInsertAdapter(db);
        new FolderRelationDeleteAdapter(db);
        this.deleteRelationStatement = new DeleteRelationStatement(db);
        new DeleteFolderRelationsStatement(db);
        this.deleteCodeRelationsStatement = new DeleteCodeRelationsStatement(db);
    }

    @Override
    public Object insertRelation(final CodeFolderRelationEntity relation, Continuation continuation) {
        // The callable opens its own transaction around the insert, so execute is told not to add
        // one.
        return CoroutinesRoom.execute(this.__db, false, new InsertFolderRelationCallable(this, relation), continuation);
    }

    @Override
    public Object deleteFolderRelation(final int folderId, final int codeId, final int codeType, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, false, new DeleteFolderRelationCallable(this, folderId, codeId, codeType), continuation);
    }

    @Override
    public Object deleteByCode(final int codeId, final int codeType, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, false, new CountByTypeCallable(this, codeId, codeType), continuation);
    }

    @Override
    public Flow getRelationsByCode(int codeId, int codeType) {
        // Acquired from Room's pool and bound 1-based, code_id then code_type. The Flow re-emits
        // on any change to t_code_folder_relation.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM t_code_folder_relation WHERE code_id = ? AND code_type = ?", 2);
        _statement.bindLong(1, codeId);
        _statement.bindLong(2, codeType);
        return CoroutinesRoom.createFlow(this.__db, false, new String[]{"t_code_folder_relation"}, new FolderCodeListCallable(this, _statement));
    }

    @Override
    public Flow getCreatedCodesInFolder(int folderId) {
        // Only relation rows with code_type 0 join against t_code_created, newest modified_at
        // first. The flow watches both tables, so editing a code or changing its folder links
        // re-emits.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT c.* FROM t_code_created c\n        INNER JOIN t_code_folder_relation r ON c.id = r.code_id\n        WHERE r.folder_id = ? AND r.code_type = 0\n        ORDER BY c.modified_at DESC\n    ", 1);
        acquire.bindLong(1, folderId);
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"t_code_created", "t_code_folder_relation"}, new CreatedCodeListQuery(this, acquire));
    }

    @Override
    public Flow getScannedCodesInFolder(int folderId) {
        // Same shape as the created-code query, but with relation rows of code_type 1 joined
        // against t_code_scanned.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n        SELECT c.* FROM t_code_scanned c\n        INNER JOIN t_code_folder_relation r ON c.id = r.code_id\n        WHERE r.folder_id = ? AND r.code_type = 1\n        ORDER BY c.modified_at DESC\n    ", 1);
        acquire.bindLong(1, folderId);
        return CoroutinesRoom.createFlow(this.__db, true, new String[]{"t_code_scanned", "t_code_folder_relation"}, new ScannedCodeListQuery(this, acquire));
    }

    @Override
    public Object countInFolder(int folderId, Continuation continuation) {
        try {
            // A fresh statement per call; FolderCodeCountQuery releases it after its single run.
            RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM t_code_folder_relation WHERE folder_id = ?", 1);
            acquire.bindLong(1, folderId);
            CancellationSignal cancellationSignal = new CancellationSignal();
            FolderCodeCountQuery countQuery = new FolderCodeCountQuery(this, acquire);

            // Run the query directly when the database is already inside a transaction
            RoomDatabase db = this.__db;
            if (db.isOpenInternal() && db.getOpenHelper().getWritableDatabase().inTransaction()) {
                // Here the Integer is returned at once on the calling thread instead of a
                // suspension result.
                return countQuery.call();
            }

            // Otherwise run it on the database's query context and suspend until it completes
            return CoroutinesRoom.execute(db, false, cancellationSignal, countQuery, continuation);
        } catch (Throwable thrown) {
            // Passes any exception from setup or call() through unchanged, checked ones included,
            // without wrapping it.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at run time and the original throwable is
        // thrown as is. Callers write throw rethrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }

    /**
     * Returns an empty list, so no converter classes are reported for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
