package app.model

import com.evrovex.codescanner.R

/**
 * The kind of content a code holds, named after zxing's ParsedResultType (the typeName stored
 * with each code), with the default logo that styled QR codes of that kind carry.
 */
enum class ColorPalette(val resId: Int) {
    ADDRESSBOOK(R.drawable.logo_addressbook),
    EMAIL_ADDRESS(R.drawable.logo_email),
    PRODUCT(R.drawable.logo_product),
    URI(R.drawable.logo_uri),
    TEXT(R.drawable.logo_text),
    GEO(R.drawable.logo_geo),
    TEL(R.drawable.logo_tel),
    SMS(R.drawable.logo_sms),
    CALENDAR(R.drawable.logo_calendar),
    WIFI(R.drawable.logo_wifi),
    ISBN(R.drawable.logo_isbn),
    VIN(R.drawable.logo_vin);

    companion object {
        /** An unknown type name is shown as text. */
        fun codeTypeOf(typeName: String, formatName: String): ColorPalette =
            entries.firstOrNull { it.name == typeName } ?: TEXT
    }
}
