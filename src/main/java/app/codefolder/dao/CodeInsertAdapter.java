package app.codefolder.dao;

import app.entity.CodeCreatedEntity;

import app.ui.DateTimeConverters;

import m3.h_2;

import m3.n_2;

import q3.f_2;

/**
 * Binds a CodeCreatedEntity to an INSERT OR IGNORE on t_code_created.
 */
public final class CodeInsertAdapter extends h_2 {
    public CodeInsertAdapter(n_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public String b() {
        // nullif(?, 0) turns id 0 into NULL so SQLite assigns a new rowid. A nonzero id is kept as
        // given, and if that id already exists, OR IGNORE skips the row without an error.
        return "INSERT OR IGNORE INTO `t_code_created` (`id`,`typeName`,`formatName`,`rawText`,`parsedText`,`star`,`foregroundColor`,`backgroundColor`,`logoType`,`customLogoUri`,`customLogoSize`,`styleType`,`gradientStartColor`,`gradientEndColor`,`gradientType`,`customAlpha`,`animationType`,`useEncryption`,`encryptionPassword`,`useExpirable`,`validFromDate`,`validUntilDate`,`useWatermark`,`watermarkText`,`watermarkColor`,`modified_at`,`created_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void d(final f_2 keyedEntry, Object codeCreatedEntity) {
        CodeCreatedEntity codeCreatedEntity2 = (CodeCreatedEntity) codeCreatedEntity;
        // Bind indexes 1 to 27 follow the column list in b(); adding a column means updating both.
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
        // Booleans are written as 1 or 0, which the readers turn back with != 0.
        keyedEntry.g0(18, codeCreatedEntity2.getUseEncryption() ? 1L : 0L);
        keyedEntry.V(19, codeCreatedEntity2.getEncryptionPassword());
        keyedEntry.g0(20, codeCreatedEntity2.getUseExpirable() ? 1L : 0L);
        String strFormatOffsetDateTime2 = DateTimeConverters.formatOffsetDateTime(codeCreatedEntity2.getValidFromDate());
        // A null formatted date binds SQL NULL through r0 instead of passing null to V.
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
        // The readers reject NULL in modified_at and created_at, so a row stored with either one
        // null cannot be read back later.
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
    }
}
