/*
 * Combines a SharingStarted implementation with a set of stateless static helpers. The command
 * flow emits START once and ignores subscriber state. The companion throws on bad list indices and
 * ranges, maps integer ids to zxing BarcodeFormat and ParsedResultType values with a fallback for
 * unknown ids, and sorts decoded text into a ContentKind. It also folds a serial descriptor's
 * name, type parameters and element names and kinds into one hash, and prints an object as its
 * class name plus identity hash. No helper reads or writes shared state, so they can be called in
 * any order.
 */
package app.ui

import com.google.zxing.BarcodeFormat
import com.google.zxing.client.result.ParsedResultType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.serialization.descriptors.SerialDescriptor
import model.ContentKind

/**
 * The behaviour of toString depends on id.
 */
class BarcodeUtils(
    @JvmField val id: Int
) : SharingStarted {

    companion object {

        /**
         * Accepts only 0 until size, so for size 3 the indices 0, 1 and 2 pass, while 3 or -1
         * throw. With size 0 every index throws.
         */
        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Unlike checkIndex, index == size is allowed, so inserting at the end passes: for size 3,
         * index 3 passes and index 4 throws.
         */
        @JvmStatic
        fun checkInsertIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * The bounds check runs before the order check, so which exception a caller sees depends
         * on which rule breaks first. For size 3, (-1, 2) throws IndexOutOfBoundsException, and
         * (2, 1) throws IllegalArgumentException. An empty range such as (3, 3) passes.
         */
        @JvmStatic
        fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    "fromIndex: $fromIndex, toIndex: $toIndex, size: $size"
                )
            }
            // A fromIndex above size is caught only here, through toIndex <= size, and so it
            // surfaces as IllegalArgumentException rather than IndexOutOfBoundsException.
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun toBarcodeFormat(id: Int): BarcodeFormat {
            // Ids are single bit values, and each power of two from 1 to 4096 names one format.
            // Combined flags such as 3 (1 or 2), as well as 0 or any other unlisted value, fall
            // through to QR_CODE, so they cannot be told apart from 256.
            return when (id) {
                1 -> BarcodeFormat.CODE_128
                2 -> BarcodeFormat.CODE_39
                4 -> BarcodeFormat.CODE_93
                8 -> BarcodeFormat.CODABAR
                16 -> BarcodeFormat.DATA_MATRIX
                32 -> BarcodeFormat.EAN_13
                64 -> BarcodeFormat.EAN_8
                128 -> BarcodeFormat.ITF
                256 -> BarcodeFormat.QR_CODE
                512 -> BarcodeFormat.UPC_A
                1024 -> BarcodeFormat.UPC_E
                2048 -> BarcodeFormat.PDF_417
                4096 -> BarcodeFormat.AZTEC
                else -> BarcodeFormat.QR_CODE
            }
        }

        @JvmStatic
        fun toResultType(id: Int): ParsedResultType {
            // Ids run 1 to 12 in sequence. Zero, negatives and anything above 12 give TEXT, the
            // same result as id 7.
            return when (id) {
                1 -> ParsedResultType.ADDRESSBOOK
                2 -> ParsedResultType.EMAIL_ADDRESS
                3 -> ParsedResultType.ISBN
                4 -> ParsedResultType.TEL
                5 -> ParsedResultType.PRODUCT
                6 -> ParsedResultType.SMS
                7 -> ParsedResultType.TEXT
                8 -> ParsedResultType.URI
                9 -> ParsedResultType.WIFI
                10 -> ParsedResultType.GEO
                11 -> ParsedResultType.CALENDAR
                12 -> ParsedResultType.VIN
                else -> ParsedResultType.TEXT
            }
        }

        /**
         * valueOf throws IllegalArgumentException for an unknown name. Branches go by ordinal, so
         * reordering the ParsedResultType constants changes every result; ordinals above 11 throw NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun classifyParsedResult(parsedResultTypeName: String, text: String): ContentKind {
            return when (ParsedResultType.valueOf(parsedResultTypeName).ordinal) {
                0 -> {
                    // The prefix test is case-sensitive, so "MECARD:N:Doe;;" gives Contacts, while
                    // any other address-book text, such as a vCard beginning "BEGIN:VCARD", gives
                    // MyCard.
                    if (text.startsWith(
                            "MECARD", false
                        )
                    ) {
                        ContentKind.Contacts
                    } else {
                        ContentKind.MyCard
                    }
                }
                1 -> ContentKind.Email
                2 -> ContentKind.Product
                3 -> {
                    when {
                        text.contains(
                            "youtube.com", false
                        ) -> {
                            ContentKind.Youtube
                        }
                        text.contains(
                            "twitter.com", false
                        ) -> {
                            ContentKind.Twitter
                        }
                        text.contains(
                            "facebook.com", false
                        ) -> {
                            ContentKind.Facebook
                        }
                        text.contains(
                            "whatsapp.com", false
                        ) -> {
                            ContentKind.Whatsapp
                        }
                        text.contains(
                            "instagram.com", false
                        ) -> {
                            ContentKind.Instagram
                        }
                        text.contains(
                            "paypal.me", false
                        ) -> {
                            ContentKind.PayPal
                        }
                        text.contains(
                            "paypal.com", false
                        ) -> {
                            ContentKind.PayPal
                        }
                        else -> {
                            ContentKind.Website
                        }
                    }
                }
                4 -> {
                    // Only exact, case-sensitive scheme prefixes are recognised.
                    // "spotify:search:abc" gives Spotify, and a bare "twitter.com/x" falls to
                    // Text.
                    when {
                        text.startsWith(
                            "twitter://user?screen_name=", false
                        ) -> {
                            ContentKind.Twitter
                        }
                        text.startsWith(
                            "fb://profile/", false
                        ) -> {
                            ContentKind.Facebook
                        }
                        text.startsWith(
                            "whatsapp://send?phone=", false
                        ) -> {
                            ContentKind.Whatsapp
                        }
                        text.startsWith(
                            "instagram://user?username=", false
                        ) -> {
                            ContentKind.Instagram
                        }
                        text.startsWith(
                            "spotify:search:", false
                        ) -> {
                            ContentKind.Spotify
                        }
                        text.startsWith(
                            "viber://add?number=", false
                        ) -> {
                            ContentKind.Viber
                        }
                        else -> {
                            ContentKind.Text
                        }
                    }
                }
                5 -> ContentKind.Geo
                6 -> ContentKind.Tel
                7 -> ContentKind.SMS
                8 -> ContentKind.Calendar
                9 -> ContentKind.Wifi
                10 -> ContentKind.Book
                11 -> ContentKind.License
                else -> throw NoWhenBranchMatchedException()
            }
        }

        @JvmStatic
        fun typeHash(descriptor: SerialDescriptor, typeParams: Array<SerialDescriptor>): Int {
            // Seeds the hash with the serial name, then mixes in the type parameters' content
            // hash, so the same descriptor with different type arguments hashes differently.
            var result = 31 * descriptor.serialName.hashCode() + typeParams.contentHashCode()
            var elementsHash = 1
            var remaining = descriptor.elementsCount
            // Counting remaining down while indexing with elementsCount - remaining visits
            // elements 0, 1 and so on in order, so element order affects the hash.
            while (remaining > 0) {
                val element = descriptor.getElementDescriptor(descriptor.elementsCount - remaining)
                elementsHash = 31 * elementsHash + (element.serialName?.hashCode() ?: 0)
                remaining -= 1
            }
            // Element names and element kinds are folded in two separate passes. With no elements
            // both pass hashes stay 1, giving 31 * (31 * (31 * nameHash + paramsHash) + 1) + 1.
            result = 31 * result + elementsHash
            elementsHash = 1
            remaining = descriptor.elementsCount
            while (remaining > 0) {
                val element = descriptor.getElementDescriptor(descriptor.elementsCount - remaining)
                elementsHash = 31 * elementsHash + (element.kind?.hashCode() ?: 0)
                remaining -= 1
            }
            return 31 * result + elementsHash
        }

        @JvmStatic
        fun describeObject(obj: Any): String {
            // Anonymous classes print their full binary name, and other classes their simple name.
            // The identity hash is printed in lowercase hex, padded to at least seven digits, so
            // an identity hash of 255 prints as "Foo@00000ff".
            return "${
                if (obj.javaClass.isAnonymousClass) {
                    obj.javaClass.getName()
                } else {
                    obj.javaClass.simpleName
                }
            }@${"%07x".format(System.identityHashCode(obj))}"
        }
    }

    /**
     * Returns a new flowOf(START) on every call, whatever the state.
     */
    override fun command(state: StateFlow<Int>): Flow<SharingCommand> {
        SharingCommand.START
        return flowOf(SharingCommand.START)
    }

    override fun toString(): String {
        // Any other id uses Object's default class-name-at-hash text.
        return when (id) {
            6 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }
    }
}
