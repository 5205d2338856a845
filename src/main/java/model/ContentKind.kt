/*
 * Pairs each content kind with a drawable and a string resource. Several kinds share one drawable,
 * so a row can only tell those kinds apart by their label.
 */
package model

import com.evrovex.codescanner.R

/**
 * The kind of content a stored code holds, as BarcodeUtils.classifyParsedResult reads it from the
 * zxing result type and the text, with the icon and the label that the history rows show for it.
 */
enum class ContentKind(val iconRes: Int, val labelRes: Int) {
    /**
     * Contacts and MyCard share the address-book logo and differ only in label.
     */
    Contacts(R.drawable.logo_addressbook, R.string.kind_contacts),
    MyCard(R.drawable.logo_addressbook, R.string.kind_my_card),
    Email(R.drawable.logo_email, R.string.kind_email),
    Product(R.drawable.logo_product, R.string.kind_product),
    /**
     * From here through the entry just before Text, every kind uses logo_uri, so these link kinds
     * look the same and differ only by label.
     */
    Youtube(R.drawable.logo_uri, R.string.kind_youtube),
    Twitter(R.drawable.logo_uri, R.string.kind_twitter),
    Facebook(R.drawable.logo_uri, R.string.kind_facebook),
    Whatsapp(R.drawable.logo_uri, R.string.kind_whatsapp),
    Instagram(R.drawable.logo_uri, R.string.kind_instagram),
    PayPal(R.drawable.logo_uri, R.string.kind_paypal),
    Website(R.drawable.logo_uri, R.string.kind_website),
    Spotify(R.drawable.logo_uri, R.string.kind_spotify),
    Viber(R.drawable.logo_uri, R.string.kind_viber),
    /**
     * Text has its own logo, and so does each kind from here to the end.
     */
    Text(R.drawable.logo_text, R.string.kind_text),
    Geo(R.drawable.logo_geo, R.string.kind_geo),
    Tel(R.drawable.logo_tel, R.string.kind_tel),
    SMS(R.drawable.logo_sms, R.string.kind_sms),
    Calendar(R.drawable.logo_calendar, R.string.kind_calendar),
    Wifi(R.drawable.logo_wifi, R.string.kind_wifi),
    Book(R.drawable.logo_isbn, R.string.kind_book),
    License(R.drawable.logo_vin, R.string.kind_license),
}
