/*
 * Deletes every t_code_created row whose id is in a given list, in one statement and one
 * transaction, and returns the number of rows removed.
 */
package app.codefolder.dao;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteCodesCallable implements Callable<Integer> {
    public final CodeDaoImpl dao;
    public final List ids;

    public DeleteCodesCallable(CodeDaoImpl codeDaoImpl, List list) {
        this.dao = codeDaoImpl;
        this.ids = list;
    }

    @Override // java.util.concurrent.Callable
    public Integer call() throws Exception {
        StringBuilder sbCreateBuilder = new StringBuilder("delete from t_code_created where id in (");
        final int size = this.ids.size();
        // One placeholder per id: for ids [4, 9, 12] the SQL becomes delete from t_code_created
        // where id in (?,?,?).
        StringUtil.appendPlaceholders(sbCreateBuilder, size);
        sbCreateBuilder.append(")");
        final SupportSQLiteStatement keyedEntryCompileStatement = this.dao.database.compileStatement(sbCreateBuilder.toString());
        Iterator it = this.ids.iterator();
        int i = 1;
        while (it.hasNext()) {
            // Each element is cast to Integer and bound at positions 1, 2, 3 in list order; a
            // duplicate id still deletes its row only once.
            keyedEntryCompileStatement.bindLong(i, ((Integer) it.next()).intValue());
            i++;
        }
        this.dao.database.beginTransaction();
        try {
            Integer numValueOf = Integer.valueOf(keyedEntryCompileStatement.executeUpdateDelete());
            this.dao.database.setTransactionSuccessful();
            return numValueOf;
        } finally {
            this.dao.database.endTransaction();
        }
    }
}
