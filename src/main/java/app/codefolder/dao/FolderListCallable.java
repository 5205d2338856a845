package app.codefolder.dao;

import android.database.Cursor;

import app.entity.FolderEntity;
import app.ui.ComposeHelpers;

import j$.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Reads every row of statement into a list of FolderEntity. A query with no rows gives an empty
 * list, not null.
 */
public final class FolderListCallable implements Callable {

    public final m3.p_2 statement;

    public final FolderDaoImpl dao;

    public FolderListCallable(FolderDaoImpl folderDaoImpl, m3.p_2 statement) {
        this.dao = folderDaoImpl;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = o3.b.b(this.dao.database, this.statement);
        try {
            // Columns are located by name once, before the loop, so their order in the query does
            // not matter.
            int idColumn = o3.a_2.a(cursor, "id");
            int nameColumn = o3.a_2.a(cursor, "name");
            int descriptionColumn = o3.a_2.a(cursor, "description");
            int colorColumn = o3.a_2.a(cursor, "color");
            int typeColumn = o3.a_2.a(cursor, "type");
            int orderNumColumn = o3.a_2.a(cursor, "order_num");
            int modifiedAtColumn = o3.a_2.a(cursor, "modified_at");
            int createdAtColumn = o3.a_2.a(cursor, "created_at");
            // The list is sized to the cursor's row count up front.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumn);
                String name = cursor.getString(nameColumn);
                String description = cursor.getString(descriptionColumn);
                int color = cursor.getInt(colorColumn);
                int type = cursor.getInt(typeColumn);
                int orderNum = cursor.getInt(orderNumColumn);
                // A null modified_at or created_at in any row throws and discards the rows read so
                // far.
                OffsetDateTime modifiedAt = ComposeHelpers.parseIsoDateTime(cursor.isNull(modifiedAtColumn) ? null : cursor.getString(modifiedAtColumn));
                if (modifiedAt != null) {
                    OffsetDateTime createdAt = ComposeHelpers.parseIsoDateTime(cursor.isNull(createdAtColumn) ? null : cursor.getString(createdAtColumn));
                    if (createdAt != null) {
                        arrayList.add(new FolderEntity(id, name, description, color, type, orderNum, modifiedAt, createdAt));
                    } else {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                    }
                } else {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
            }
            return arrayList;
        } finally {
            // The cursor is closed on both the return and the throw path.
            cursor.close();
        }
    }

    /**
     * The statement is released only when this callable is collected, so call() can run more than
     * once.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
