/*
 * Holds fixed composable content blocks, each built once through b1.a_2 with its own integer key
 * and kept in a val, so every read returns the same instance. Two-argument blocks test the changed
 * mask with 3, while three-argument ones ignore their y0.l0_2 receiver and test 0x11. Blocks with
 * a vector pass it and an optional string to U2_2.b, and text blocks pass one resource string to
 * k7_2.b. None holds state, and each reads its strings through B2.g_2.z with the current composer.
 */
package folder

import Q0.U2_2
import Q0.k7_2
import androidx.compose.runtime.Composer

object DialogLambdas {
    val titledWarningContent = b1.a_2(-1641700672, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The trailing 12 is binary 1100, setting default bits 2 and 3, so the null and 0L
            // placeholders take their defaults.
            U2_2.b(O0.w_2.a(), B2.g_2.z(2131886454, composer), null, 0L, composer, 0, 12)
        }
    }, false)
    val emptyIconContent = b1.a_2(-1625348601, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // 48 equals 3 shl 4, flagging the second argument, a literal null, as static in the
            // changed mask; calls that pass a string there use 0.
            U2_2.b(O0.l_2.a(), null, null, 0L, composer, 48, 12)
        }
    }, false)
    val cancelIconContent = b1.a_2(-2058032674, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            U2_2.b(C8.a_2.k(composer), B2.g_2.z(android.R.string.cancel, composer), null, 0L, composer, 0, 12)
        }
    }, false)
    val bodyTextFour = b1.a_2(539699344, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Reads the same resource, 2131886454, as titledWarningContent, but passes it to
            // k7_2.b alone instead of to U2_2.b with a vector.
            k7_2.b(B2.g_2.z(2131886454, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }, false)
    val nullIconContent = b1.a_2(290672646, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            U2_2.b(O0.x_2.a(), null, null, 0L, composer, 48, 12)
        }
    }, false)
    val titledIconContent = b1.a_2(-1007401663, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            U2_2.b(O0.q_2.a(), B2.g_2.z(2131886207, composer), null, 0L, composer, 0, 12)
        }
    }, false)
    /**
     * The y0.l0_2 receiver is never read; for this three-argument shape the skip test uses mask
     * 0x11 and value 16 in place of 3 and 2.
     */
    val textButtonContent = b1.a_2(-2144656339, { _: y0.l0_2, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // 131070 sets bits 1 through 16 of the default mask and leaves bit 0 clear, so only
            // the first argument, the string, overrides its default.
            k7_2.b(B2.g_2.z(2131886159, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }, false)
    val buttonContent = b1.a_2(20268321, { _: y0.l0_2, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            k7_2.b(B2.g_2.z(2131886160, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }, false)
    val bodyText = b1.a_2(-1668869048, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            k7_2.b(B2.g_2.z(2131886158, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }, false)
    val okTextButton = b1.a_2(-266191369, { _: y0.l0_2, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // android.R.string.ok is the platform's own string, so this label needs no app
            // resource.
            k7_2.b(B2.g_2.z(android.R.string.ok, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }, false)
    val bodyTextTwo = b1.a_2(-1843743775, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            k7_2.b(B2.g_2.z(2131886455, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }, false)
    val bodyTextThree = b1.a_2(-379861832, { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            k7_2.b(B2.g_2.z(2131886456, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }, false)
    val cancelTextButton = b1.a_2(820768181, { _: y0.l0_2, composer: Composer, changed: Int ->
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            k7_2.b(B2.g_2.z(android.R.string.cancel, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070)
        }
    }, false)
}
