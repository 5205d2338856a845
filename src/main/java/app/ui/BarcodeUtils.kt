package app.ui

import android.content.Context
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import model.ContentKind

/**
 * The behaviour of c and toString depends on id.
 */
class BarcodeUtils(
    @JvmField val id: Int
) : I7.e_2, Qa.d0_2 {

    companion object {

        /**
         * Dirty flags use two bits per parameter: bits 1-2 provider, 4-5 stateHolder, 7-8 index,
         * 10-11 key. A field the caller already set is kept; otherwise 2 means unchanged and 4
         * changed. stateHolder must be a c1.d_2 or the cast fails.
         */
        @JvmStatic
        fun renderItem(
            provider: ItemProvider,
            stateHolder: Any?,
            index: Int,
            key: Any?,
            composer: T0.j_2,
            changed: Int
        ) {
            val restartComposer = composer.i(1439843069)
            // Record which parameters changed since the last composition
            var dirty = if ((changed and 6) == 0) {
                (if (restartComposer.K(provider)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or if (restartComposer.K(stateHolder)) 32 else 16
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or if (restartComposer.d(index)) 256 else 128
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or if (restartComposer.K(key)) 2048 else 1024
            }
            // 0x493 is 1171 and 1170 is 1171 - 1, so skipping needs every field to read unchanged
            // (2, 16, 128, 1024) and bit 0 to be clear.
            if ((dirty and 0x493) == 1170 && restartComposer.j()) {
                restartComposer.D()
            } else {
                (stateHolder as c1.d_2).c(
                    key,
                    b1.b.c(
                        980966366,
                        ItemContentLambda(index, provider, key),
                        restartComposer
                    ),
                    restartComposer,
                    48
                )
            }
            val scope = restartComposer.X()
            // The re-run calls renderItem again with the original changed value plus bit 0, not
            // the computed dirty flags.
            if (scope != null) {
                scope.d = RecomposeItemLambda(
                    provider, stateHolder, index, key, changed
                )
            }
        }

        @JvmStatic
        fun checkIndex(index: Int, size: Int) {
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkInsertIndex(index: Int, size: Int) {
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        @JvmStatic
        fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException(
                    "fromIndex: $fromIndex, toIndex: $toIndex, size: $size"
                )
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        @JvmStatic
        fun toBarcodeFormat(id: Int): X8.a_2 {
            return when (id) {
                1 -> X8.a_2.CODE_128
                2 -> X8.a_2.CODE_39
                4 -> X8.a_2.CODE_93
                8 -> X8.a_2.CODABAR
                16 -> X8.a_2.DATA_MATRIX
                32 -> X8.a_2.EAN_13
                64 -> X8.a_2.EAN_8
                128 -> X8.a_2.ITF
                256 -> X8.a_2.QR_CODE
                512 -> X8.a_2.UPC_A
                1024 -> X8.a_2.UPC_E
                2048 -> X8.a_2.PDF_417
                4096 -> X8.a_2.AZTEC
                else -> X8.a_2.QR_CODE
            }
        }

        @JvmStatic
        fun toResultType(id: Int): Y8.r_2 {
            return when (id) {
                1 -> Y8.r_2.ADDRESSBOOK
                2 -> Y8.r_2.EMAIL_ADDRESS
                3 -> Y8.r_2.ISBN
                4 -> Y8.r_2.TEL
                5 -> Y8.r_2.PRODUCT
                6 -> Y8.r_2.SMS
                7 -> Y8.r_2.TEXT
                8 -> Y8.r_2.URI
                9 -> Y8.r_2.WIFI
                10 -> Y8.r_2.GEO
                11 -> Y8.r_2.CALENDAR
                12 -> Y8.r_2.VIN
                else -> Y8.r_2.TEXT
            }
        }

        /**
         * valueOf throws IllegalArgumentException for an unknown name. Branches go by ordinal, so
         * reordering the Y8.r_2 constants changes every result; ordinals above 11 throw na.l_2.
         */
        @JvmStatic
        fun classifyParsedResult(parsedResultTypeName: String, text: String): ContentKind {
            return when (Y8.r_2.valueOf(parsedResultTypeName).ordinal) {
                0 -> {
                    if (La.o_2.M(
                            text, "MECARD", false
                        )
                    ) {
                        ContentKind.Contacts
                    } else {
                        ContentKind.MyCard
                    }
                }
                1 -> ContentKind.Email
                2 -> ContentKind.Product
                // Checks run in order and the first match wins; both paypal hosts give PayPal, and
                // no match gives Website.
                3 -> {
                    when {
                        La.s_2.N(
                            text, "youtube.com", false
                        ) -> {
                            ContentKind.Youtube
                        }
                        La.s_2.N(
                            text, "twitter.com", false
                        ) -> {
                            ContentKind.Twitter
                        }
                        La.s_2.N(
                            text, "facebook.com", false
                        ) -> {
                            ContentKind.Facebook
                        }
                        La.s_2.N(
                            text, "whatsapp.com", false
                        ) -> {
                            ContentKind.Whatsapp
                        }
                        La.s_2.N(
                            text, "instagram.com", false
                        ) -> {
                            ContentKind.Instagram
                        }
                        La.s_2.N(
                            text, "paypal.me", false
                        ) -> {
                            ContentKind.PayPal
                        }
                        La.s_2.N(
                            text, "paypal.com", false
                        ) -> {
                            ContentKind.PayPal
                        }
                        else -> {
                            ContentKind.Website
                        }
                    }
                }
                // Same first-match order; text matching none of the patterns is Text.
                4 -> {
                    when {
                        La.o_2.M(
                            text, "twitter://user?screen_name=", false
                        ) -> {
                            ContentKind.Twitter
                        }
                        La.o_2.M(
                            text, "fb://profile/", false
                        ) -> {
                            ContentKind.Facebook
                        }
                        La.o_2.M(
                            text, "whatsapp://send?phone=", false
                        ) -> {
                            ContentKind.Whatsapp
                        }
                        La.o_2.M(
                            text, "instagram://user?username=", false
                        ) -> {
                            ContentKind.Instagram
                        }
                        La.o_2.M(
                            text, "spotify:search:", false
                        ) -> {
                            ContentKind.Spotify
                        }
                        La.o_2.M(
                            text, "viber://add?number=", false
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
                else -> throw na.l_2()
            }
        }

        /**
         * Four slots share the S0.a_2.b color at alpha 0.38, and one uses S0.a_2.e at 0.38.
         */
        @JvmStatic
        fun defaultColors(
            scheme: Q0.u0_2
        ): Q0.c0_2 {
            // Built once per scheme and cached on it
            var cached = scheme.S
            if (cached == null) {
                val created = Q0.c0_2(
                    Q0.v0_2.d(scheme, S0.a_2.c),
                    m1.y_2.h,
                    Q0.v0_2.d(scheme, S0.a_2.a),
                    m1.y_2.h,
                    m1.y_2.b(Q0.v0_2.d(scheme, S0.a_2.b), 0.38f),
                    m1.y_2.h,
                    m1.y_2.b(Q0.v0_2.d(scheme, S0.a_2.b), 0.38f),
                    Q0.v0_2.d(scheme, S0.a_2.a),
                    Q0.v0_2.d(scheme, S0.a_2.f),
                    m1.y_2.b(Q0.v0_2.d(scheme, S0.a_2.b), 0.38f),
                    m1.y_2.b(Q0.v0_2.d(scheme, S0.a_2.e), 0.38f),
                    m1.y_2.b(Q0.v0_2.d(scheme, S0.a_2.b), 0.38f)
                )
                scheme.S = created
                cached = created
            }
            return cached
        }

        @JvmStatic
        fun typeHash(descriptor: ab.e_2, typeParams: Array<ab.e_2>): Int {
            var result = 31 * descriptor.h().hashCode() + typeParams.contentHashCode()
            var elementsHash = 1
            var remaining = descriptor.d()
            while (remaining > 0) {
                val element = descriptor.g(descriptor.d() - remaining)
                elementsHash = 31 * elementsHash + (element.h()?.hashCode() ?: 0)
                remaining -= 1
            }
            result = 31 * result + elementsHash
            elementsHash = 1
            remaining = descriptor.d()
            while (remaining > 0) {
                val element = descriptor.g(descriptor.d() - remaining)
                elementsHash = 31 * elementsHash + (element.getKind()?.hashCode() ?: 0)
                remaining -= 1
            }
            return 31 * result + elementsHash
        }

        @JvmStatic
        fun scrollableModifier(
            modifier: androidx.compose.ui.e_2,
            orientationState: v0.V_2,
            orientation: v0.G_2,
            reverse: Boolean,
            flingBehavior: v0.C_2,
            interactionSource: x0.l_2,
            composer: T0.j_2
        ): androidx.compose.ui.e_2 {
            val context = composer.M(AndroidCompositionLocals_androidKt.b_4) as Context
            val overScrollController = composer.M(
                t0.k0_2.a_5
            ) as t0.j0_2?
            val overscroll: t0.l0_2
            if (overScrollController != null) {
                composer.L(1586021609)
                val changed = composer.K(context) or composer.K(overScrollController)
                var remembered = composer.w()
                if (changed || remembered == T0.j_2.a_2.a) {
                    remembered = t0.f_2(context, overScrollController)
                    composer.p(remembered)
                }
                overscroll = remembered as t0.f_2
                composer.F()
            } else {
                composer.L(1586120933)
                composer.F()
                overscroll = t0.i0_2.a
            }
            // The sixth argument is false only for a horizontal orientation when b2.l_2 is Rtl.
            return androidx.compose.foundation.gestures.i_2.b(
                modifier.H(
                    if (orientation == v0.G_2.Vertical) t0.y_2.c else t0.y_2.b
                ).H(overscroll.d()),
                orientationState,
                orientation,
                overscroll,
                reverse,
                (composer.M(F1.D0_2.l_3) as b2.l_2) != b2.l_2.Rtl || orientation == v0.G_2.Vertical,
                flingBehavior,
                interactionSource
            )
        }

        @JvmStatic
        fun describeObject(obj: Any): String {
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
     * Returns a new Qa.h_2 on every call, whatever the state.
     */
    override fun a(state: Qa.g0_2): Qa.f_2 {
        Qa.b0_2.START
        return Qa.h_2()
    }

    override fun c(
        container: I7.w_2
    ): Any {
        // Only id 2 resolves through container.e; every other id reads a Context through
        // container.a.
        return when (id) {
            2 -> M8.c_2.a_2(container.e(L8.a_2::class.java))
            else -> N8.n_2(container.a(
                Context::class.java
            ))
        }
    }

    override fun toString(): String {
        // Only id 6 has its own text.
        return when (id) {
            6 -> "SharingStarted.Eagerly"
            else -> super.toString()
        }
    }
}
