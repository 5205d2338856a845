package app.codefolder.dao;

import android.database.Cursor;

import app.entity.CodeScannedEntity;
import app.ui.ComposeHelpers;

import j$.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Callable that reads every row of statement into a list of CodeScannedEntity. A query with no
 * rows gives an empty list, not null.
 */
public final class ScanListQuery implements Callable {

    public final m3.p_2 statement;

    public final CodeScannedDaoImpl database;

    public ScanListQuery(CodeScannedDaoImpl codeScannedDaoImpl, m3.p_2 statement) {
        this.database = codeScannedDaoImpl;
        this.statement = statement;
    }

    @Override
    public final Object call() throws Exception {
        Cursor cursor = o3.b.b(this.database.database, this.statement);
        try {
            // Columns are located by name once, before the loop, so their order in the query does
            // not matter.
            int idColumn = o3.a_2.a(cursor, "id");
            int typeNameColumn = o3.a_2.a(cursor, "typeName");
            int formatNameColumn = o3.a_2.a(cursor, "formatName");
            int rawTextColumn = o3.a_2.a(cursor, "rawText");
            int parsedTextColumn = o3.a_2.a(cursor, "parsedText");
            int starColumn = o3.a_2.a(cursor, "star");
            int modifiedAtColumn = o3.a_2.a(cursor, "modified_at");
            int createdAtColumn = o3.a_2.a(cursor, "created_at");
            // The list is sized to the cursor's row count up front.
            ArrayList arrayList = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
                int id = cursor.getInt(idColumn);
                String typeName = cursor.getString(typeNameColumn);
                String formatName = cursor.getString(formatNameColumn);
                String rawText = cursor.getString(rawTextColumn);
                String parsedText = cursor.getString(parsedTextColumn);
                int star = cursor.getInt(starColumn);
                // A null modified_at or created_at column throws, so the whole read fails and the
                // rows already added are discarded.
                OffsetDateTime modifiedAt = ComposeHelpers.parseIsoDateTime(cursor.isNull(modifiedAtColumn) ? null : cursor.getString(modifiedAtColumn));
                if (modifiedAt != null) {
                    OffsetDateTime createdAt = ComposeHelpers.parseIsoDateTime(cursor.isNull(createdAtColumn) ? null : cursor.getString(createdAtColumn));
                    if (createdAt != null) {
                        arrayList.add(new CodeScannedEntity(id, typeName, formatName, rawText, parsedText, star, modifiedAt, createdAt));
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
     * The statement is released only when this callable is collected, not after call(), so call()
     * can run more than once.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }
}
