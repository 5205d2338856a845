package model

/**
 * The kind of content a stored code holds, as BarcodeUtils.classifyParsedResult reads it from the
 * zxing result type and the text.
 */
enum class ContentKind {
    Contacts, MyCard, Email, Product, Youtube, Twitter, Facebook, Whatsapp, Instagram, PayPal,
    Website, Spotify, Viber, Text, Geo, Tel, SMS, Calendar, Wifi, Book, License,
}
