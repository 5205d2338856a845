package app.scan.ui

/**
 * Draws a horizontal scan line whose height follows the animated progress value.
 */
class ProgressArcDrawer(
    val progress: s0.b,
    val color: Long,
) : (o1.d_2) -> Unit {
    override fun invoke(drawScope: o1.d_2) {
        val min: Float = l1.f_2.b(drawScope.e())
        val strokePx: Float = drawScope.P0(270f)
        // Starts at half the smaller side minus half of 270 dp; progress 0 to 1 moves it down by
        // up to 270 dp.
        val baseYOffset: Float = min / 2.0f - strokePx / 2.0f
        val filledHeight: Float = (progress.d() as Number).toFloat() * strokePx
        val topY: Float = baseYOffset + filledHeight
        // Horizontal line whose gradient fades out towards both ends
        C5.e_2.h(
            drawScope,
            m1.M_2(
                listOf(m1.y_2(m1.y_2.b(color, 0.0F)), m1.y_2(m1.y_2.b(color, 0.8F)), m1.y_2(m1.y_2.b(color, 1.0F)), m1.y_2(m1.y_2.b(color, 0.8F)), m1.y_2(m1.y_2.b(color, 0.0F))),
                G7.a_2.a(0.0f, 0.0f),
                G7.a_2.a(Float.POSITIVE_INFINITY, 0.0f)),
            G7.a_2.a(0.0f, topY),
            G7.a_2.a(l1.f_2.d(drawScope.e()), topY),
            4.0f, 0.0f, 496)
    }
}
