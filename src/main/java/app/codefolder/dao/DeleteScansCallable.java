/*
 * Deletes every scan whose id appears in a list. It builds an IN clause with one placeholder per
 * id, binds the ids in list order and runs the delete inside a transaction. It returns the number
 * of rows removed.
 */
package app.codefolder.dao;

import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.evrovex.codescanner.data.room.AppDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

public final class DeleteScansCallable implements Callable {

    public final CodeScannedDaoImpl database;

    public final List ids;

    public DeleteScansCallable(CodeScannedDaoImpl codeScannedDaoImpl, List list) {
        this.database = codeScannedDaoImpl;
        this.ids = list;
    }

    @Override
    public final Object call() throws Exception {
        StringBuilder builder = new StringBuilder("delete from t_code_scanned where id in (");
        // For three ids the finished SQL is "delete from t_code_scanned where id in (?,?,?)".
        StringUtil.appendPlaceholders(builder, this.ids.size());
        builder.append(")");
        String sql = builder.toString();
        
        final AppDatabase_Impl database = this.database.database;
        
        SupportSQLiteStatement statement = database.compileStatement(sql);
        // bind indexes start at 1
        final int[] nextIndex = new int[]{1};

        this.ids.forEach(it -> {
            int index = nextIndex[0]++;
            // For ids [7, 9], the value 7 is bound at index 1 and 9 at index 2, matching the
            // placeholders in order.
            statement.bindLong(index, (int) it);
        });

        AppDatabase_Impl roomDatabase = this.database.database;
        roomDatabase.beginTransaction();
        try {
            Integer deletedCount = statement.executeUpdateDelete();
            // Setting success after the delete means an exception from executeUpdateDelete leaves
            // the transaction unmarked, and endTransaction then rolls it back.
            roomDatabase.setTransactionSuccessful();
            return deletedCount;
        } finally {
            roomDatabase.endTransaction();
        }
    }
}
