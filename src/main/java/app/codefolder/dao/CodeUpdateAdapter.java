/*
 * Room update adapter that rewrites every column of the t_code_created row whose id matches the
 * entity, binding 27 SET values and then the id again for the WHERE clause. CodeUpdateCallable
 * runs it through handle inside a transaction. Values are encoded the same way as in
 * CodeInsertAdapter, so a row written by either adapter reads back the same way.
 */
package app.codefolder.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.CodeCreatedEntity;

import app.ui.DateTimeConverters;


public final class CodeUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    public CodeUpdateAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // OR REPLACE means that if the new values collide with a uniqueness constraint held by
        // another row, SQLite deletes that row and applies the update rather than failing; id is
        // set to the value it is matched on, so the key itself does not change.
        return "UPDATE OR REPLACE `t_code_created` SET `id` = ?,`typeName` = ?,`formatName` = ?,`rawText` = ?,`parsedText` = ?,`star` = ?,`foregroundColor` = ?,`backgroundColor` = ?,`logoType` = ?,`customLogoUri` = ?,`customLogoSize` = ?,`styleType` = ?,`gradientStartColor` = ?,`gradientEndColor` = ?,`gradientType` = ?,`customAlpha` = ?,`animationType` = ?,`useEncryption` = ?,`encryptionPassword` = ?,`useExpirable` = ?,`validFromDate` = ?,`validUntilDate` = ?,`useWatermark` = ?,`watermarkText` = ?,`watermarkColor` = ?,`modified_at` = ?,`created_at` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(final SupportSQLiteStatement keyedEntry, Object codeCreatedEntity) {
        CodeCreatedEntity codeCreatedEntity2 = (CodeCreatedEntity) codeCreatedEntity;
        // Positions 1 to 27 follow the SET list in createQuery; position 28 is the WHERE id.
        keyedEntry.bindLong(1, codeCreatedEntity2.getId());
        // Strings are bound without a null check, so these fields need non-null values.
        keyedEntry.bindString(2, codeCreatedEntity2.getTypeName());
        keyedEntry.bindString(3, codeCreatedEntity2.getFormatName());
        keyedEntry.bindString(4, codeCreatedEntity2.getRawText());
        keyedEntry.bindString(5, codeCreatedEntity2.getParsedText());
        keyedEntry.bindLong(6, codeCreatedEntity2.getStar());
        keyedEntry.bindLong(7, codeCreatedEntity2.getForegroundColor());
        keyedEntry.bindLong(8, codeCreatedEntity2.getBackgroundColor());
        keyedEntry.bindLong(9, codeCreatedEntity2.getLogoType());
        keyedEntry.bindString(10, codeCreatedEntity2.getCustomLogoUri());
        keyedEntry.bindLong(11, codeCreatedEntity2.getCustomLogoSize());
        keyedEntry.bindString(12, codeCreatedEntity2.getStyleType());
        keyedEntry.bindLong(13, codeCreatedEntity2.getGradientStartColor());
        keyedEntry.bindLong(14, codeCreatedEntity2.getGradientEndColor());
        keyedEntry.bindLong(15, codeCreatedEntity2.getGradientType());
        keyedEntry.bindLong(16, codeCreatedEntity2.getCustomAlpha());
        keyedEntry.bindLong(17, codeCreatedEntity2.getAnimationType());
        // true is stored as 1 and false as 0.
        keyedEntry.bindLong(18, codeCreatedEntity2.getUseEncryption() ? 1L : 0L);
        keyedEntry.bindString(19, codeCreatedEntity2.getEncryptionPassword());
        keyedEntry.bindLong(20, codeCreatedEntity2.getUseExpirable() ? 1L : 0L);
        String strFormatOffsetDateTime2 = DateTimeConverters.formatOffsetDateTime(codeCreatedEntity2.getValidFromDate());
        // A null validity date sets the column to NULL.
        if (strFormatOffsetDateTime2 == null) {
            keyedEntry.bindNull(21);
        } else {
            keyedEntry.bindString(21, strFormatOffsetDateTime2);
        }
        String strFormatOffsetDateTime3 = DateTimeConverters.formatOffsetDateTime(codeCreatedEntity2.getValidUntilDate());
        if (strFormatOffsetDateTime3 == null) {
            keyedEntry.bindNull(22);
        } else {
            keyedEntry.bindString(22, strFormatOffsetDateTime3);
        }
        keyedEntry.bindLong(23, codeCreatedEntity2.getUseWatermark() ? 1L : 0L);
        keyedEntry.bindString(24, codeCreatedEntity2.getWatermarkText());
        keyedEntry.bindLong(25, codeCreatedEntity2.getWatermarkColor());
        String strFormatOffsetDateTime4 = DateTimeConverters.formatOffsetDateTime(codeCreatedEntity2.getModifiedAt());
        // modified_at and created_at may be written as NULL here, but both readers throw
        // IllegalStateException on NULL in these columns.
        if (strFormatOffsetDateTime4 == null) {
            keyedEntry.bindNull(26);
        } else {
            keyedEntry.bindString(26, strFormatOffsetDateTime4);
        }
        String strFormatOffsetDateTime5 = DateTimeConverters.formatOffsetDateTime(codeCreatedEntity2.getCreatedAt());
        if (strFormatOffsetDateTime5 == null) {
            keyedEntry.bindNull(27);
        } else {
            keyedEntry.bindString(27, strFormatOffsetDateTime5);
        }
        // This is the same id as position 1; an entity whose id matches no row updates nothing,
        // and no error is raised here.
        keyedEntry.bindLong(28, codeCreatedEntity2.getId());
    }
}
