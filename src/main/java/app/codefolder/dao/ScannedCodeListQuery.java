package app.codefolder.dao;

import android.database.Cursor;

import app.entity.CodeScannedEntity;

import j$.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row of the folder's scanned-code query to a CodeScannedEntity; the statement outlives
 * each call and is released at finalization.
 */
public final class ScannedCodeListQuery implements Callable<List<CodeScannedEntity>> {
    public final FolderRelationDaoImpl dao;
    public final m3.p_2 statement;

    public ScannedCodeListQuery(FolderRelationDaoImpl dao, m3.p_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public List<CodeScannedEntity> call() throws Exception {
        // A transaction keeps the row set consistent while the cursor is read; it commits only
        // once every row is mapped.
        m3.n_2 db = this.dao.__db;
        db.c();
        try {
            Cursor cursor = o3.b.b(db, this.statement);
            try {
                int idIndex = o3.a_2.a(cursor, "id");
                int typeNameIndex = o3.a_2.a(cursor, "typeName");
                int formatNameIndex = o3.a_2.a(cursor, "formatName");
                int rawTextIndex = o3.a_2.a(cursor, "rawText");
                int parsedTextIndex = o3.a_2.a(cursor, "parsedText");
                int starIndex = o3.a_2.a(cursor, "star");
                int modifiedAtIndex = o3.a_2.a(cursor, "modified_at");
                int createdAtIndex = o3.a_2.a(cursor, "created_at");
                ArrayList<CodeScannedEntity> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // A missing or unconvertible modified_at or created_at aborts the whole list
                    // rather than skipping the row.
                    OffsetDateTime modifiedAt = B0.G_2.l(cursor.isNull(modifiedAtIndex) ? null : cursor.getString(modifiedAtIndex));
                    if (modifiedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                    }
                    OffsetDateTime createdAt = B0.G_2.l(cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex));
                    if (createdAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                    }
                    arrayList.add(new CodeScannedEntity(cursor.getInt(idIndex), cursor.getString(typeNameIndex), cursor.getString(formatNameIndex), cursor.getString(rawTextIndex), cursor.getString(parsedTextIndex), cursor.getInt(starIndex), modifiedAt, createdAt));
                }
                db.o();
                return arrayList;
            } finally {
                cursor.close();
            }
        } finally {
            db.k();
        }
    }
}
