package app.codefolder.dao;

import m3.n_2;

import m3.r_2;

import q3.f_2;

import java.util.concurrent.Callable;

/**
 * Runs the pooled deleteCodeRelationsStatement with the type at index 1 and the id at index 2, and
 * returns the result of G().
 */
public final class CountByTypeCallable implements Callable<Integer> {
    public final FolderRelationDaoImpl dao;
    public final int id;
    public final int type;

    public CountByTypeCallable(FolderRelationDaoImpl folderRelationDaoImpl, int i, int i2) {
        this.dao = folderRelationDaoImpl;
        // The constructor takes the type first and the id second; swapping the arguments would
        // bind them to the wrong placeholders.
        this.type = i;
        this.id = i2;
    }

    @Override // java.util.concurrent.Callable
    public Integer call() throws Exception {
        final r_2 statementPool = this.dao.deleteCodeRelationsStatement;
        final n_2 roomDatabase = this.dao.database;
        final f_2 keyedEntryAcquire = statementPool.a();
        keyedEntryAcquire.g0(1, this.type);
        keyedEntryAcquire.g0(2, this.id);
        try {
            // The statement runs in a transaction that k() always closes.
            roomDatabase.c();
            try {
                Integer numValueOf = Integer.valueOf(keyedEntryAcquire.G());
                roomDatabase.o();
                return numValueOf;
            } finally {
                roomDatabase.k();
            }
        } finally {
            // The statement goes back to the pool even when execution throws.
            statementPool.c(keyedEntryAcquire);
        }
    }
}
