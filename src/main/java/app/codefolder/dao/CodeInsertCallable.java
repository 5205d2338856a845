/*
 * Inserts one code inside a transaction and returns the row id that the insert adapter reports.
 */
package app.codefolder.dao;

import app.entity.CodeCreatedEntity;

import java.util.concurrent.Callable;

public final class CodeInsertCallable implements Callable<Long> {
    public final CodeDaoImpl dao;
    public final CodeCreatedEntity code;

    public CodeInsertCallable(CodeDaoImpl codeDaoImpl, CodeCreatedEntity codeCreatedEntity) {
        this.dao = codeDaoImpl;
        this.code = codeCreatedEntity;
    }

    @Override // java.util.concurrent.Callable
    public Long call() throws Exception {
        this.dao.database.beginTransaction();
        try {
            Long idAndReturnId = this.dao.insertAdapter.insertAndReturnId(this.code);
            // Marking success before returning lets endTransaction commit; if insertAndReturnId
            // throws, the finally block ends the transaction without this mark and the insert is
            // rolled back.
            this.dao.database.setTransactionSuccessful();
            return idAndReturnId;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
