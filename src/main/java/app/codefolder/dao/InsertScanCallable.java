package app.codefolder.dao;

import app.entity.CodeScannedEntity;

import java.util.concurrent.Callable;

public final class InsertScanCallable implements Callable {

    public final CodeScannedDaoImpl dao;

    public final CodeScannedEntity scan;

    public InsertScanCallable(CodeScannedDaoImpl codeScannedDaoImpl, CodeScannedEntity codeScannedEntity) {
        this.dao = codeScannedDaoImpl;
        this.scan = codeScannedEntity;
    }

    /**
     * If insertAdapter.g throws, roomDatabase.o is skipped, but the finally still calls k. On
     * success, the value from g is returned.
     */
    @Override
    public final Object call() throws Exception {
        m3.n_2 roomDatabase = this.dao.database;
        roomDatabase.c();
        try {
            Long rowId = this.dao.insertAdapter.g(this.scan);
            roomDatabase.o();
            return rowId;
        } finally {
            roomDatabase.k();
        }
    }
}
