/*
 * Holds one created code record: its type, format, raw and parsed text, and drawing options such
 * as colors, logo, gradient, watermark, encryption and a validity window. Only star and modifiedAt
 * are mutable, so any other change goes through copy().
 */
package app.entity

import app.colors.DefaultValues
import app.drawing.AppHolder
import java.time.OffsetDateTime

/**
 * Every parameter has a default, so the class can be built with no arguments. The color defaults
 * call AppHolder.colorToInt on DefaultValues. Each timestamp calls OffsetDateTime.now() on its
 * own, so createdAt and modifiedAt can differ slightly. The validity dates default to null.
 */
data class CodeCreatedEntity(
    val id: Int = 0,
    val typeName: String = "",
    val formatName: String = "",
    val rawText: String = "",
    val parsedText: String = "",
    var star: Int = 0,
    val foregroundColor: Int = AppHolder.colorToInt(DefaultValues.foregroundColor),
    val backgroundColor: Int = AppHolder.colorToInt(DefaultValues.backgroundColor),
    val logoType: Int = 1,
    val customLogoUri: String = "",
    val customLogoSize: Int = 20,
    val styleType: String = "normal",
    val gradientStartColor: Int = AppHolder.colorToInt(DefaultValues.gradientStartColor),
    val gradientEndColor: Int = AppHolder.colorToInt(DefaultValues.gradientEndColor),
    val gradientType: Int = 0,
    val customAlpha: Int = 255,
    val animationType: Int = 0,
    val useEncryption: Boolean = false,
    val encryptionPassword: String = "",
    val useExpirable: Boolean = false,
    val validFromDate: OffsetDateTime? = null,
    val validUntilDate: OffsetDateTime? = null,
    val useWatermark: Boolean = false,
    val watermarkText: String = "",
    val watermarkColor: Int = AppHolder.colorToInt(DefaultValues.watermarkColor),
    var modifiedAt: OffsetDateTime = OffsetDateTime.now(),
    val createdAt: OffsetDateTime = OffsetDateTime.now()
)
