/*
 * Twenty fully opaque ARGB constants. The alpha byte is FF in each one, so every colour draws
 * solid.
 */
package theme

/** The twenty colours a new folder draws one of at random (ARGB). */
object FolderColors {
    /**
     * The hex literal is a Long above Int.MAX_VALUE. toInt keeps the low 32 bits, so the constant
     * is negative but holds the same ARGB bit pattern that Android colour ints use.
     */
    const val color1 = 0xFFE53935.toInt()
    const val color2 = 0xFFD81B60.toInt()
    const val color3 = 0xFF8E24AA.toInt()
    const val color4 = 0xFF5E35B1.toInt()
    const val color5 = 0xFF3949AB.toInt()
    const val color6 = 0xFF1E88E5.toInt()
    const val color7 = 0xFF039BE5.toInt()
    const val color8 = 0xFF00ACC1.toInt()
    const val color9 = 0xFF00897B.toInt()
    const val color10 = 0xFF43A047.toInt()
    const val color11 = 0xFF7CB342.toInt()
    const val color12 = 0xFFC0CA33.toInt()
    const val color13 = 0xFFFDD835.toInt()
    const val color14 = 0xFFFFB300.toInt()
    const val color15 = 0xFFFB8C00.toInt()
    const val color16 = 0xFFF4511E.toInt()
    const val color17 = 0xFF6D4C41.toInt()
    const val color18 = 0xFF757575.toInt()
    const val color19 = 0xFF546E7A.toInt()
    const val color20 = 0xFF26A69A.toInt()
}
