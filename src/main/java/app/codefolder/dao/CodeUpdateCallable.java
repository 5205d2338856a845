package app.codefolder.dao;

import app.entity.CodeCreatedEntity;

import na.E_2;

import java.util.concurrent.Callable;

/**
 * Updates one code inside a transaction and returns E_2.a, not a row count.
 */
public final class CodeUpdateCallable implements Callable<E_2> {
    public final CodeDaoImpl dao;
    public final CodeCreatedEntity code;

    public CodeUpdateCallable(CodeDaoImpl codeDaoImpl, CodeCreatedEntity codeCreatedEntity) {
        this.dao = codeDaoImpl;
        this.code = codeCreatedEntity;
    }

    @Override // java.util.concurrent.Callable
    public E_2 call() throws Exception {
        this.dao.database.c();
        try {
            // An id that matches no row changes nothing and raises no error.
            this.dao.updateAdapter.e(this.code);
            this.dao.database.o();
            return E_2.a;
        } finally {
            // The transaction is ended even when the update throws.
            this.dao.database.k();
        }
    }
}
