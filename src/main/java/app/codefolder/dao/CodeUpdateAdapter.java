package app.codefolder.dao;

import app.entity.CodeCreatedEntity;

import app.ui.DateTimeConverters;

import m3.h_2;

import m3.n_2;

import q3.f_2;

/**
 * Binds a CodeCreatedEntity to an UPDATE OR REPLACE that rewrites every column of the row with the
 * same id.
 */
public final class CodeUpdateAdapter extends h_2 {
    public CodeUpdateAdapter(n_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String b() {
        // The id is set as well as matched. With OR REPLACE, a constraint conflict removes the
        // other conflicting row instead of failing the update.
        return "UPDATE OR REPLACE `t_code_created` SET `id` = ?,`typeName` = ?,`formatName` = ?,`rawText` = ?,`parsedText` = ?,`star` = ?,`foregroundColor` = ?,`backgroundColor` = ?,`logoType` = ?,`customLogoUri` = ?,`customLogoSize` = ?,`styleType` = ?,`gradientStartColor` = ?,`gradientEndColor` = ?,`gradientType` = ?,`customAlpha` = ?,`animationType` = ?,`useEncryption` = ?,`encryptionPassword` = ?,`useExpirable` = ?,`validFromDate` = ?,`validUntilDate` = ?,`useWatermark` = ?,`watermarkText` = ?,`watermarkColor` = ?,`modified_at` = ?,`created_at` = ? WHERE `id` = ?";
    }

    @Override
    public void d(final f_2 keyedEntry, Object codeCreatedEntity) {
        CodeCreatedEntity codeCreatedEntity2 = (CodeCreatedEntity) codeCreatedEntity;
        // Indexes 1 to 27 mirror the SET list in order and must stay in step with b().
        keyedEntry.g0(1, codeCreatedEntity2.getId());
        keyedEntry.V(2, codeCreatedEntity2.getTypeName());
        keyedEntry.V(3, codeCreatedEntity2.getFormatName());
        keyedEntry.V(4, codeCreatedEntity2.getRawText());
        keyedEntry.V(5, codeCreatedEntity2.getParsedText());
        keyedEntry.g0(6, codeCreatedEntity2.getStar());
        keyedEntry.g0(7, codeCreatedEntity2.getForegroundColor());
        keyedEntry.g0(8, codeCreatedEntity2.getBackgroundColor());
        keyedEntry.g0(9, codeCreatedEntity2.getLogoType());
        keyedEntry.V(10, codeCreatedEntity2.getCustomLogoUri());
        keyedEntry.g0(11, codeCreatedEntity2.getCustomLogoSize());
        keyedEntry.V(12, codeCreatedEntity2.getStyleType());
        keyedEntry.g0(13, codeCreatedEntity2.getGradientStartColor());
        keyedEntry.g0(14, codeCreatedEntity2.getGradientEndColor());
        keyedEntry.g0(15, codeCreatedEntity2.getGradientType());
        keyedEntry.g0(16, codeCreatedEntity2.getCustomAlpha());
        keyedEntry.g0(17, codeCreatedEntity2.getAnimationType());
        // Booleans are stored as 1 or 0 to match the readers' != 0 checks.
        keyedEntry.g0(18, codeCreatedEntity2.getUseEncryption() ? 1L : 0L);
        keyedEntry.V(19, codeCreatedEntity2.getEncryptionPassword());
        keyedEntry.g0(20, codeCreatedEntity2.getUseExpirable() ? 1L : 0L);
        String strFormatOffsetDateTime2 = DateTimeConverters.formatOffsetDateTime(codeCreatedEntity2.getValidFromDate());
        // Null dates bind SQL NULL through r0; the timestamp columns must still be non-null for
        // the readers to succeed.
        if (strFormatOffsetDateTime2 == null) {
            keyedEntry.r0(21);
        } else {
            keyedEntry.V(21, strFormatOffsetDateTime2);
        }
        String strFormatOffsetDateTime3 = DateTimeConverters.formatOffsetDateTime(codeCreatedEntity2.getValidUntilDate());
        if (strFormatOffsetDateTime3 == null) {
            keyedEntry.r0(22);
        } else {
            keyedEntry.V(22, strFormatOffsetDateTime3);
        }
        keyedEntry.g0(23, codeCreatedEntity2.getUseWatermark() ? 1L : 0L);
        keyedEntry.V(24, codeCreatedEntity2.getWatermarkText());
        keyedEntry.g0(25, codeCreatedEntity2.getWatermarkColor());
        String strFormatOffsetDateTime4 = DateTimeConverters.formatOffsetDateTime(codeCreatedEntity2.getModifiedAt());
        if (strFormatOffsetDateTime4 == null) {
            keyedEntry.r0(26);
        } else {
            keyedEntry.V(26, strFormatOffsetDateTime4);
        }
        String strFormatOffsetDateTime5 = DateTimeConverters.formatOffsetDateTime(codeCreatedEntity2.getCreatedAt());
        if (strFormatOffsetDateTime5 == null) {
            keyedEntry.r0(27);
        } else {
            keyedEntry.V(27, strFormatOffsetDateTime5);
        }
        // Index 28 is the WHERE id, so the row is found by the same id written at index 1.
        keyedEntry.g0(28, codeCreatedEntity2.getId());
    }
}
