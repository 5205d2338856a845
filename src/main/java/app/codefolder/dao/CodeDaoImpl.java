package app.codefolder.dao;

import app.create.viewmodel.AddOrUpdateContinuation;

import app.entity.CodeCreatedEntity;

import app.folder.viewmodel.DeleteListContinuation;

import com.evrovex.codescanner.data.room.AppDatabase_Impl;

import m3.p_2;

import Qa.V_2;

import ta.c_2;

import java.util.List;

/**
 * Room-style access to t_code_created rows. Writes run their callables through B2.g_2.r, and reads
 * return a V_2 built by B2.g_2.m.
 */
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
    public Object deleteCodes(final List list, DeleteListContinuation deleteListContinuation) {
        return B2.g_2.r(this.database, new DeleteCodesCallable(this, list), deleteListContinuation);
    }

    @Override // app.codefolder.dao.CodeCreatedDao
    public Object insertCode(final CodeCreatedEntity codeCreatedEntity, AddOrUpdateContinuation addOrUpdateContinuation) {
        return B2.g_2.r(this.database, new CodeInsertCallable(this, codeCreatedEntity), addOrUpdateContinuation);
    }

    @Override // app.codefolder.dao.CodeCreatedDao
    public V_2 getAllCodes() {
        // The query takes no arguments, hence the count 0; newest modified_at comes first.
        final p_2 roomSqlAcquire = p_2.a(0, "SELECT * FROM t_code_created ORDER BY modified_at DESC");
        // Only "t_code_created" is listed as the table for the returned V_2.
        return B2.g_2.m(this.database, false, new String[]{"t_code_created"}, new CodeListCallable(this, roomSqlAcquire));
    }

    @Override // app.codefolder.dao.CodeCreatedDao
    public V_2 getCodeById(int i) {
        // A single placeholder bound to the id; an unknown id yields a null entity from
        // CodeByIdCallable.
        final p_2 roomSqlAcquire = p_2.a(1, "SELECT * FROM t_code_created WHERE id = ?");
        roomSqlAcquire.g0(1, i);
        return B2.g_2.m(this.database, false, new String[]{"t_code_created"}, new CodeByIdCallable(this, roomSqlAcquire));
    }

    @Override // app.codefolder.dao.CodeCreatedDao
    public Object updateCode(final CodeCreatedEntity codeCreatedEntity, c_2 continuation) {
        return B2.g_2.r(this.database, new CodeUpdateCallable(this, codeCreatedEntity), continuation);
    }
}
