package folder

/** Slot content built from [titleResId], used by the title field of [ElevatedCardContent]. */
class CardTitleContent(val titleResId: T0.j0_2) : (T0.j_2, Int) -> Unit {

    override fun invoke(composer: T0.j_2, id: Int) {
        // The text is drawn unless the low two bits of id equal 2 and composer.j() is true; in
        // that case composer.D() skips it.
        if ((id and 3) != 2 || !composer.j()) {
            Q0.U2_2.b(O0.x_2.a(), null, null, E1.N0_2.e(titleResId.intValue), composer, 48, 4)
        } else {
            composer.D()
        }
    }
}
