/*
 * Pins down two lookup tables and a classifier. The tables turn ML Kit's integer format codes and
 * value-type codes into ZXing's BarcodeFormat and ParsedResultType. The classifier turns a stored
 * type name plus raw text into a ContentKind. Each test maps a fixed list of inputs and compares
 * the whole result, so a reordered or dropped entry fails at once.
 */
package app.ui

import com.google.zxing.BarcodeFormat
import com.google.zxing.client.result.ParsedResultType
import model.ContentKind
import org.junit.Assert.assertEquals
import org.junit.Test

/** How a scanned code's format and type are named when it is stored, and how a row reads them back. */
class BarcodeUtilsTest {
    @Test
    fun mlKitFormatsMapToZxingFormatsAndAnUnknownFormatCountsAsQrCode() {
        // The inputs are the single bits 1 through 4096, one per format, plus -1 for an
        // unrecognized value. The last expected entry shows that the fallback is QR_CODE.
        val formats = listOf(1, 2, 4, 8, 16, 32, 64, 128, 256, 512, 1024, 2048, 4096, -1)
            .map { BarcodeUtils.toBarcodeFormat(it) }
        assertEquals(
            listOf(
                BarcodeFormat.CODE_128, BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.CODABAR,
                BarcodeFormat.DATA_MATRIX, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8, BarcodeFormat.ITF,
                BarcodeFormat.QR_CODE, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.PDF_417,
                BarcodeFormat.AZTEC, BarcodeFormat.QR_CODE,
            ),
            formats,
        )
    }

    @Test
    fun mlKitValueTypesMapToZxingResultTypesAndAnUnknownTypeIsText() {
        // Value types map by position from 0 to 12. Positions 0 and 7 both give TEXT, so TEXT is
        // both a real type and the default.
        assertEquals(
            listOf(
                ParsedResultType.TEXT, ParsedResultType.ADDRESSBOOK, ParsedResultType.EMAIL_ADDRESS,
                ParsedResultType.ISBN, ParsedResultType.TEL, ParsedResultType.PRODUCT, ParsedResultType.SMS,
                ParsedResultType.TEXT, ParsedResultType.URI, ParsedResultType.WIFI, ParsedResultType.GEO,
                ParsedResultType.CALENDAR, ParsedResultType.VIN,
            ),
            (0..12).map { BarcodeUtils.toResultType(it) },
        )
    }

    @Test
    fun aStoredTypeAndTextGiveTheRowsKind() {
        // A URI is split by host: a youtube.com watch link gets its own kind, and any other link
        // is a Website.
        assertEquals(ContentKind.Youtube, BarcodeUtils.classifyParsedResult("URI", "https://www.youtube.com/watch?v=1"))
        assertEquals(ContentKind.Website, BarcodeUtils.classifyParsedResult("URI", "https://example.com"))
        // Contacts are told apart by their text: MECARD text is Contacts, and text starting with
        // BEGIN:VCARD is MyCard.
        assertEquals(ContentKind.Contacts, BarcodeUtils.classifyParsedResult("ADDRESSBOOK", "MECARD:N:Ann;;"))
        assertEquals(ContentKind.MyCard, BarcodeUtils.classifyParsedResult("ADDRESSBOOK", "BEGIN:VCARD"))
        // The spotify: scheme counts only at the start of the text. The same words later in the
        // text leave the row as plain Text.
        assertEquals(ContentKind.Spotify, BarcodeUtils.classifyParsedResult("TEXT", "spotify:search:song"))
        assertEquals(ContentKind.Text, BarcodeUtils.classifyParsedResult("TEXT", "see spotify:search:song"))
        assertEquals(ContentKind.Wifi, BarcodeUtils.classifyParsedResult("WIFI", "WIFI:S:Home;;"))
    }
}
