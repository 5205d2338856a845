package app.codefolder.dao;

import android.database.Cursor;

import app.entity.CodeScannedEntity;

import j$.time.OffsetDateTime;

import java.util.concurrent.Callable;

/**
 * Reads at most the first row of the statement; an empty result gives null.
 */
public final class FirstCodeQuery implements Callable<CodeScannedEntity> {
    public final CodeScannedDaoImpl dao;
    public final m3.p_2 statement;

    public FirstCodeQuery(CodeScannedDaoImpl codeScannedDaoImpl, m3.p_2 statement) {
        this.dao = codeScannedDaoImpl;
        this.statement = statement;
    }

    /**
     * Releasing on finalization suits a statement reused across re-runs of an observable query.
     */
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public CodeScannedEntity call() throws Exception {
        Cursor cursor = o3.b.b(this.dao.__db, this.statement);
        try {
            int idIndex = o3.a_2.a(cursor, "id");
            int typeNameIndex = o3.a_2.a(cursor, "typeName");
            int formatNameIndex = o3.a_2.a(cursor, "formatName");
            int rawTextIndex = o3.a_2.a(cursor, "rawText");
            int parsedTextIndex = o3.a_2.a(cursor, "parsedText");
            int starIndex = o3.a_2.a(cursor, "star");
            int modifiedAtIndex = o3.a_2.a(cursor, "modified_at");
            int createdAtIndex = o3.a_2.a(cursor, "created_at");
            CodeScannedEntity result = null;
            // Rows after the first are ignored; the query must order or limit itself if a
            // particular row is wanted.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                String typeName = cursor.getString(typeNameIndex);
                String formatName = cursor.getString(formatNameIndex);
                String rawText = cursor.getString(rawTextIndex);
                String parsedText = cursor.getString(parsedTextIndex);
                int star = cursor.getInt(starIndex);
                // Both timestamps must convert to non-null values or the read fails instead of
                // returning a partial entity.
                OffsetDateTime modifiedAt = B0.G_2.l(cursor.isNull(modifiedAtIndex) ? null : cursor.getString(modifiedAtIndex));
                if (modifiedAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
                OffsetDateTime createdAt = B0.G_2.l(cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex));
                if (createdAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                }
                result = new CodeScannedEntity(id, typeName, formatName, rawText, parsedText, star, modifiedAt, createdAt);
            }
            return result;
        } finally {
            cursor.close();
        }
    }
}
