package app.codefolder.dao;

import android.database.Cursor;

import app.entity.CodeCreatedEntity;

import j$.time.OffsetDateTime;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps each row of the folder's created-code query to a CodeCreatedEntity; the statement is reused
 * for every re-run of the observable query, so it is released only at finalization.
 */
public final class CreatedCodeListQuery implements Callable<List<CodeCreatedEntity>> {
    public final FolderRelationDaoImpl dao;
    public final m3.p_2 statement;

    public CreatedCodeListQuery(FolderRelationDaoImpl dao, m3.p_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public List<CodeCreatedEntity> call() throws Exception {
        m3.n_2 db = this.dao.__db;
        db.c();
        try {
            Cursor cursor = o3.b.b(db, this.statement);
            try {
                // Columns are looked up by name because the query selects c.*, so their order
                // follows the table, not this code.
                int idIndex = o3.a_2.a(cursor, "id");
                int typeNameIndex = o3.a_2.a(cursor, "typeName");
                int formatNameIndex = o3.a_2.a(cursor, "formatName");
                int rawTextIndex = o3.a_2.a(cursor, "rawText");
                int parsedTextIndex = o3.a_2.a(cursor, "parsedText");
                int starIndex = o3.a_2.a(cursor, "star");
                int foregroundColorIndex = o3.a_2.a(cursor, "foregroundColor");
                int backgroundColorIndex = o3.a_2.a(cursor, "backgroundColor");
                int logoTypeIndex = o3.a_2.a(cursor, "logoType");
                int customLogoUriIndex = o3.a_2.a(cursor, "customLogoUri");
                int customLogoSizeIndex = o3.a_2.a(cursor, "customLogoSize");
                int styleTypeIndex = o3.a_2.a(cursor, "styleType");
                int gradientStartColorIndex = o3.a_2.a(cursor, "gradientStartColor");
                int gradientEndColorIndex = o3.a_2.a(cursor, "gradientEndColor");
                int gradientTypeIndex = o3.a_2.a(cursor, "gradientType");
                int customAlphaIndex = o3.a_2.a(cursor, "customAlpha");
                int animationTypeIndex = o3.a_2.a(cursor, "animationType");
                int useEncryptionIndex = o3.a_2.a(cursor, "useEncryption");
                int encryptionPasswordIndex = o3.a_2.a(cursor, "encryptionPassword");
                int useExpirableIndex = o3.a_2.a(cursor, "useExpirable");
                int validFromDateIndex = o3.a_2.a(cursor, "validFromDate");
                int validUntilDateIndex = o3.a_2.a(cursor, "validUntilDate");
                int useWatermarkIndex = o3.a_2.a(cursor, "useWatermark");
                int watermarkTextIndex = o3.a_2.a(cursor, "watermarkText");
                int watermarkColorIndex = o3.a_2.a(cursor, "watermarkColor");
                int modifiedAtIndex = o3.a_2.a(cursor, "modified_at");
                int createdAtIndex = o3.a_2.a(cursor, "created_at");
                // Sized from the cursor count so an empty folder yields an empty list, never null.
                ArrayList<CodeCreatedEntity> arrayList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // Timestamps are stored as text; a null column or text that converts to null
                    // makes the row invalid and aborts the whole read.
                    OffsetDateTime modifiedAt = B0.G_2.l(cursor.isNull(modifiedAtIndex) ? null : cursor.getString(modifiedAtIndex));
                    if (modifiedAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                    }
                    OffsetDateTime createdAt = B0.G_2.l(cursor.isNull(createdAtIndex) ? null : cursor.getString(createdAtIndex));
                    if (createdAt == null) {
                        throw new IllegalStateException("Expected NON-NULL 'java.time.OffsetDateTime', but it was NULL.");
                    }
                    // Boolean flags are stored as integers where any non-zero value is true; the
                    // validity dates may be null, unlike the two timestamps.
                    arrayList.add(new CodeCreatedEntity(cursor.getInt(idIndex), cursor.getString(typeNameIndex), cursor.getString(formatNameIndex), cursor.getString(rawTextIndex), cursor.getString(parsedTextIndex), cursor.getInt(starIndex), cursor.getInt(foregroundColorIndex), cursor.getInt(backgroundColorIndex), cursor.getInt(logoTypeIndex), cursor.getString(customLogoUriIndex), cursor.getInt(customLogoSizeIndex), cursor.getString(styleTypeIndex), cursor.getInt(gradientStartColorIndex), cursor.getInt(gradientEndColorIndex), cursor.getInt(gradientTypeIndex), cursor.getInt(customAlphaIndex), cursor.getInt(animationTypeIndex), cursor.getInt(useEncryptionIndex) != 0, cursor.getString(encryptionPasswordIndex), cursor.getInt(useExpirableIndex) != 0, B0.G_2.l(cursor.isNull(validFromDateIndex) ? null : cursor.getString(validFromDateIndex)), B0.G_2.l(cursor.isNull(validUntilDateIndex) ? null : cursor.getString(validUntilDateIndex)), cursor.getInt(useWatermarkIndex) != 0, cursor.getString(watermarkTextIndex), cursor.getInt(watermarkColorIndex), modifiedAt, createdAt));
                }
                // Marks the transaction successful; if mapping threw, the finally block ends it
                // without this and nothing is committed.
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
