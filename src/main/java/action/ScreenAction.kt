/*
 * Lists the create-flow choices in chooser order. Most entries copy their label and icon resources
 * from the matching ContentKind entry, so changing a ContentKind entry also changes the chooser.
 * parse wraps the text in a zxing Result with no raw bytes and no result points, then lets
 * ResultParser choose the parsed type. The result therefore depends only on the text and the
 * format, never on which entry parse is called on.
 */
package action

import com.evrovex.codescanner.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.client.result.ParsedResult
import com.google.zxing.client.result.ResultParser
import model.ContentKind

/**
 * The kinds of code the create flow makes, each with the label and icon the chooser shows;
 * [BatchGenerate] makes one code per line.
 */
enum class ScreenAction(val labelRes: Int, val iconRes: Int) {
    Contacts(ContentKind.Contacts.labelRes, ContentKind.Contacts.iconRes),
    /**
     * VCard and Contacts share the Contacts icon; only the label tells them apart.
     */
    VCard(R.string.kind_vcard, ContentKind.Contacts.iconRes),
    MyCard(ContentKind.MyCard.labelRes, ContentKind.MyCard.iconRes),
    Email(ContentKind.Email.labelRes, ContentKind.Email.iconRes),
    SMS(ContentKind.SMS.labelRes, ContentKind.SMS.iconRes),
    Tel(ContentKind.Tel.labelRes, ContentKind.Tel.iconRes),
    Geo(ContentKind.Geo.labelRes, ContentKind.Geo.iconRes),
    Text(ContentKind.Text.labelRes, ContentKind.Text.iconRes),
    /**
     * Clipboard has its own label but reuses the Text icon.
     */
    Clipboard(R.string.kind_clipboard, ContentKind.Text.iconRes),
    Calendar(ContentKind.Calendar.labelRes, ContentKind.Calendar.iconRes),
    Wifi(ContentKind.Wifi.labelRes, ContentKind.Wifi.iconRes),
    Website(ContentKind.Website.labelRes, ContentKind.Website.iconRes),
    Viber(ContentKind.Viber.labelRes, ContentKind.Viber.iconRes),
    Whatsapp(ContentKind.Whatsapp.labelRes, ContentKind.Whatsapp.iconRes),
    Youtube(ContentKind.Youtube.labelRes, ContentKind.Youtube.iconRes),
    Facebook(ContentKind.Facebook.labelRes, ContentKind.Facebook.iconRes),
    Twitter(ContentKind.Twitter.labelRes, ContentKind.Twitter.iconRes),
    Instagram(ContentKind.Instagram.labelRes, ContentKind.Instagram.iconRes),
    PayPal(ContentKind.PayPal.labelRes, ContentKind.PayPal.iconRes),
    Spotify(ContentKind.Spotify.labelRes, ContentKind.Spotify.iconRes),
    /**
     * The semicolon ends the entry list so the enum can declare parse.
     */
    BatchGenerate(R.string.kind_batch, ContentKind.Text.iconRes);

    /** Reads [text] as zxing reads a scanned code of [format]. */
    fun parse(text: String, format: BarcodeFormat): ParsedResult =
        ResultParser.parseResult(Result(text, null, null, format))
}
