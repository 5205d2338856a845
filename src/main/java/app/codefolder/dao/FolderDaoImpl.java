/*
 * Room access to the t_folder table, built the same way as the code DAO. Writes go through
 * CoroutinesRoom.execute as suspending calls, and reads come back as flows from
 * CoroutinesRoom.createFlow that re-run whenever t_folder changes. Every operation hands this
 * object to a callable, which reaches the shared database and the adapters through its fields.
 */
package app.codefolder.dao;

import java.util.Collections;

import java.util.List;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.entity.FolderEntity;

import com.evrovex.codescanner.data.room.AppDatabase_Impl;


public final class FolderDaoImpl extends FolderDao {
    public final AppDatabase_Impl database;
    public final FolderDeleteStatement deleteAdapter;
    public final FolderInsertAdapter insertAdapter;
    public final FolderUpdateAdapter updateAdapter;

    public FolderDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new FolderInsertAdapter(appDatabase_Impl);
        new FolderDeleteAdapter(appDatabase_Impl);
        this.updateAdapter = new FolderUpdateAdapter(appDatabase_Impl);
        this.deleteAdapter = new FolderDeleteStatement(appDatabase_Impl);
    }

    @Override // app.codefolder.dao.CodeFolderRelationDao
    public Object deleteFolder(final int i, Continuation continuation) {
        // inTransaction is false, so execute does not wrap the callable in a transaction of its
        // own.
        return CoroutinesRoom.execute(this.database, false, new DeleteFolderByIdCallable(this, i), continuation);
    }

    @Override // app.codefolder.dao.CodeFolderRelationDao
    public Object insertFolder(final FolderEntity folderEntity, Continuation folderSaveJob) {
        return CoroutinesRoom.execute(this.database, false, new InsertFolderCallable(this, folderEntity), folderSaveJob);
    }

    @Override // app.codefolder.dao.CodeFolderRelationDao
    public Flow getFoldersByType(int i) {
        // Folders of one type are sorted by order_num ascending, and among folders with the same
        // order_num the most recently modified comes first. For example, an order_num 1 folder
        // modified later comes before an order_num 1 folder modified earlier, and both come before
        // any order_num 2 folder.
        final RoomSQLiteQuery roomSqlAcquire = RoomSQLiteQuery.acquire("SELECT * FROM t_folder WHERE type = ? ORDER BY order_num ASC, modified_at DESC", 1);
        roomSqlAcquire.bindLong(1, i);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"t_folder"}, new FolderListCallable(this, roomSqlAcquire));
    }

    @Override // app.codefolder.dao.CodeFolderRelationDao
    public Flow getFolderById(int i) {
        final RoomSQLiteQuery roomSqlAcquire = RoomSQLiteQuery.acquire("SELECT * FROM t_folder WHERE id = ?", 1);
        // Binds the requested id to the single placeholder; the flow re-queries whenever t_folder
        // changes.
        roomSqlAcquire.bindLong(1, i);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"t_folder"}, new FolderQueryCallable(this, roomSqlAcquire));
    }

    @Override // app.codefolder.dao.CodeFolderRelationDao
    public Object updateFolder(final FolderEntity folderEntity, Continuation folderSaveJob) {
        return CoroutinesRoom.execute(this.database, false, new UpdateFolderCallable(this, folderEntity), folderSaveJob);
    }

    /**
     * Returns an empty list, so no converter classes are declared for this DAO.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
