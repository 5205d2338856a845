/*
 * Room insertion adapter that writes a CodeCreatedEntity as one t_code_created row, binding each
 * of its 27 fields to the matching placeholder in column order. CodeInsertCallable runs it inside
 * a transaction through insertAndReturnId. Dates go through DateTimeConverters as text, booleans
 * as 1 or 0, and every other field as a long or a string.
 */
package app.codefolder.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.entity.CodeCreatedEntity;

import app.ui.DateTimeConverters;


public final class CodeInsertAdapter extends EntityInsertionAdapter {
    public CodeInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String createQuery() {
        // OR IGNORE leaves an existing row untouched instead of raising an error when the new row
        // breaks a constraint, such as a duplicate id. nullif(?, 0) sends an id of 0 as NULL,
        // while any other id is stored as given.
        return "INSERT OR IGNORE INTO `t_code_created` (`id`,`typeName`,`formatName`,`rawText`,`parsedText`,`star`,`foregroundColor`,`backgroundColor`,`logoType`,`customLogoUri`,`customLogoSize`,`styleType`,`gradientStartColor`,`gradientEndColor`,`gradientType`,`customAlpha`,`animationType`,`useEncryption`,`encryptionPassword`,`useExpirable`,`validFromDate`,`validUntilDate`,`useWatermark`,`watermarkText`,`watermarkColor`,`modified_at`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(final SupportSQLiteStatement keyedEntry, Object codeCreatedEntity) {
        CodeCreatedEntity codeCreatedEntity2 = (CodeCreatedEntity) codeCreatedEntity;
        // Placeholder numbers must stay in step with the column list in createQuery: position 1 is
        // id and position 27 is created_at.
        keyedEntry.bindLong(1, codeCreatedEntity2.getId());
        // Text fields use bindString with no null check, so the entity is expected to supply
        // non-null strings for them.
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
        // Booleans are stored as 1 or 0; the readers map any non-zero value back to true.
        keyedEntry.bindLong(18, codeCreatedEntity2.getUseEncryption() ? 1L : 0L);
        keyedEntry.bindString(19, codeCreatedEntity2.getEncryptionPassword());
        keyedEntry.bindLong(20, codeCreatedEntity2.getUseExpirable() ? 1L : 0L);
        String strFormatOffsetDateTime2 = DateTimeConverters.formatOffsetDateTime(codeCreatedEntity2.getValidFromDate());
        // A null validity date is stored as SQL NULL, which the readers accept.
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
        // NULL can be written for modified_at and created_at here, but CodeByIdCallable and
        // CodeListCallable throw IllegalStateException when they read NULL in these columns, so
        // both dates must be set before inserting.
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
    }
}
