package app.codefolder.dao;

import android.database.Cursor;

import app.entity.CodeFolderRelationEntity;

import app.ui.DateTimeConverters;

import j$.time.OffsetDateTime;

import m3.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps relation rows from the bound query to CodeFolderRelationEntity, keeping the cursor order.
 */
public final class FolderCodeListCallable implements Callable<List<CodeFolderRelationEntity>> {
    public final FolderRelationDaoImpl dao;
    public final p_2 query;

    public FolderCodeListCallable(final FolderRelationDaoImpl folderRelationDaoImpl, p_2 roomSql) {
        this.dao = folderRelationDaoImpl;
        this.query = roomSql;
    }

    @Override // java.util.concurrent.Callable
    public List<CodeFolderRelationEntity> call() throws Exception {
        OffsetDateTime offsetDateTime;
        Cursor cursorQuery = o3.b.b(this.dao.database, this.query);
        try {
            // Columns are resolved by name once; the names use snake_case and must match the table
            // exactly.
            int index = o3.a_2.a(cursorQuery, "id");
            int index2 = o3.a_2.a(cursorQuery, "folder_id");
            int index3 = o3.a_2.a(cursorQuery, "code_id");
            int index4 = o3.a_2.a(cursorQuery, "code_type");
            int index5 = o3.a_2.a(cursorQuery, "created_at");
            // An empty result gives an empty list, never null.
            ArrayList arrayList = new ArrayList(cursorQuery.getCount());
            while (cursorQuery.moveToNext()) {
                int i = cursorQuery.getInt(index);
                int i2 = cursorQuery.getInt(index2);
                int i3 = cursorQuery.getInt(index3);
                int i4 = cursorQuery.getInt(index4);
                offsetDateTime = DateTimeConverters.parseOffsetDateTime(cursorQuery.isNull(index5) ? null : cursorQuery.getString(index5));
                // A null created_at aborts the whole list with IllegalStateException.
                if (offsetDateTime == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
                arrayList.add(new CodeFolderRelationEntity(i, i2, i3, i4, offsetDateTime));
            }
            return arrayList;
        } finally {
            cursorQuery.close();
        }
    }

    @Override
    public void finalize() {
        this.query.release();
    }
}
