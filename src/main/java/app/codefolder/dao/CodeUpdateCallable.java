/*
 * Applies the update adapter to one code inside a transaction and returns Unit, dropping the count
 * of changed rows.
 */
package app.codefolder.dao;

import kotlin.Unit;

import app.entity.CodeCreatedEntity;

import java.util.concurrent.Callable;

public final class CodeUpdateCallable implements Callable<Unit> {
    public final CodeDaoImpl dao;
    public final CodeCreatedEntity code;

    public CodeUpdateCallable(CodeDaoImpl codeDaoImpl, CodeCreatedEntity codeCreatedEntity) {
        this.dao = codeDaoImpl;
        this.code = codeCreatedEntity;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            this.dao.updateAdapter.handle(this.code);
            // Without this call endTransaction would roll back; an exception from handle skips it,
            // so a failed update leaves the row as it was.
            this.dao.database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
