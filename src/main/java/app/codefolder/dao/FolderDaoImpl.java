package app.codefolder.dao;

import app.entity.FolderEntity;

import com.evrovex.codescanner.data.room.AppDatabase_Impl;

import folder.FolderSaveJob;

import m3.p_2;

import Qa.V_2;

import ta.i_2;

/**
 * Room-style access to t_folder rows. Writes go through a callable handed to B2.g_2.r with the
 * caller's continuation. Reads return a V_2 that B2.g_2.m builds over the table "t_folder".
 */
public final class FolderDaoImpl extends CodeFolderRelationDao {
    public final AppDatabase_Impl database;
    public final FolderDeleteAdapter deleteAdapter;
    public final FolderInsertAdapter insertAdapter;
    public final FolderUpdateAdapter updateAdapter;

    public FolderDaoImpl(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertAdapter = new FolderInsertAdapter(appDatabase_Impl);
        new FolderEntityAdapter(appDatabase_Impl);
        this.updateAdapter = new FolderUpdateAdapter(appDatabase_Impl);
        this.deleteAdapter = new FolderDeleteAdapter(appDatabase_Impl);
    }

    @Override // app.codefolder.dao.CodeFolderRelationDao
    public Object deleteFolder(final int i, i_2 continuation) {
        return B2.g_2.r(this.database, new DeleteFolderCallable(this, i), continuation);
    }

    @Override // app.codefolder.dao.CodeFolderRelationDao
    public Object insertFolder(final FolderEntity folderEntity, FolderSaveJob folderSaveJob) {
        return B2.g_2.r(this.database, new InsertFolderCallable(this, folderEntity), folderSaveJob);
    }

    @Override // app.codefolder.dao.CodeFolderRelationDao
    public V_2 getFoldersByType(int i) {
        // Rows are ordered by order_num first; modified_at descending only decides between folders
        // that share the same order_num.
        final p_2 roomSqlAcquire = p_2.a(1, "SELECT * FROM t_folder WHERE type = ? ORDER BY order_num ASC, modified_at DESC");
        // Binds the type to placeholder 1. The acquire call was told there is exactly one
        // argument, so adding a placeholder means changing both the count and the binding.
        roomSqlAcquire.g0(1, i);
        // "t_folder" is the only table listed for the returned V_2. A query that also read another
        // table would need that table added here.
        return B2.g_2.m(this.database, false, new String[]{"t_folder"}, new FolderListCallable(this, roomSqlAcquire));
    }

    @Override // app.codefolder.dao.CodeFolderRelationDao
    public V_2 getFolderById(int i) {
        final p_2 roomSqlAcquire = p_2.a(1, "SELECT * FROM t_folder WHERE id = ?");
        // A missing id is not an error here; how an empty result is handled is left to
        // FolderByIdCallable.
        roomSqlAcquire.g0(1, i);
        return B2.g_2.m(this.database, false, new String[]{"t_folder"}, new FolderByIdCallable(this, roomSqlAcquire));
    }

    @Override // app.codefolder.dao.CodeFolderRelationDao
    public Object updateFolder(final FolderEntity folderEntity, FolderSaveJob folderSaveJob) {
        return B2.g_2.r(this.database, new UpdateFolderCallable(this, folderEntity), folderSaveJob);
    }
}
