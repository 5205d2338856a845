package app.ads2

/**
 * Draws the back icon button that calls onClose; it is skipped when the low two bits are 2 and
 * skipping is allowed.
 */
class CrossroadWrapper(val onClose: Function0<Unit>) : (T0.j_2, Int) -> Unit {

    override fun invoke(composer: T0.j_2, value: Int) {
        val compactValue = value and 3

        // Value 2 in the low bits means nothing changed since the last composition.
        if (compactValue != 2 || !(composer.j())) {
            val contentBinder = CrossroadComposables.backIconContent

            Q0.T2_2.a(
                onClose, null, false, null, contentBinder, composer, 196608, 30
            )
        } else {
            composer.D()
        }
    }
}
