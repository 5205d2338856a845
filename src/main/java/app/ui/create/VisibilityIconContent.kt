/*
 * Shows one of two outlined icons depending on visibleState and passes the chosen vector to
 * Q0.U2_2.b. Each vector is assembled from path commands the first time its state is shown. It is
 * then stored in a shared field, O0.U_2.a for visible and O0.V_2.a for hidden, so later calls and
 * other instances reuse it without building it again.
 */
package app.ui.create

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class VisibilityIconContent(val visibleState: MutableState<Boolean>) :
    Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // If the masked flags equal 2 and the composer is skipping, nothing is redrawn and the
        // last icon stays. Otherwise the icon is chosen again from the current state.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Nullable because the shared cache field may still be empty; after either branch it
            // holds a built vector.
            var visibility: s1.d_2?
            if (visibleState.value) {
                visibility = O0.U_2.a
                // The vector is built once and cached.
                if (visibility == null) {
                    // Named "Outlined.Visibility", with 24f for every size argument; the remaining
                    // arguments are passed as given.
                    val builder = s1.d_2.a_2(
                        "Outlined.Visibility",
                        24.0f,
                        24.0f,
                        24.0f,
                        24.0f,
                        0L,
                        0,
                        false,
                        96
                    )
                    val fillType = s1.l_2.a
                    // A single solid brush fills the whole path.
                    val solidBrushColor = m1.b0_2(m1.y_2.b)
                    // The commands below are applied to one path in this order. Changing any
                    // value, or their order, changes the drawn shape.
                    val outlinePath = s1.e_2()
                    outlinePath.h(12.0f, 6.0f)
                    outlinePath.c(3.79f, 0.0f, 7.17f, 2.13f, 8.82f, 5.5f)
                    outlinePath.b(19.17f, 14.87f, 15.79f, 17.0f, 12.0f, 17.0f)
                    outlinePath.k(-7.17f, -2.13f, -8.82f, -5.5f)
                    outlinePath.b(4.83f, 8.13f, 8.21f, 6.0f, 12.0f, 6.0f)
                    outlinePath.i(0.0f, -2.0f)
                    outlinePath.b(7.0f, 4.0f, 2.73f, 7.11f, 1.0f, 11.5f)
                    outlinePath.b(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f)
                    outlinePath.k(9.27f, -3.11f, 11.0f, -7.5f)
                    outlinePath.b(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f)
                    outlinePath.a()
                    outlinePath.h(12.0f, 9.0f)
                    outlinePath.c(1.38f, 0.0f, 2.5f, 1.12f, 2.5f, 2.5f)
                    outlinePath.j(13.38f, 14.0f, 12.0f, 14.0f)
                    outlinePath.k(-2.5f, -1.12f, -2.5f, -2.5f)
                    outlinePath.j(10.62f, 9.0f, 12.0f, 9.0f)
                    outlinePath.i(0.0f, -2.0f)
                    outlinePath.c(-2.48f, 0.0f, -4.5f, 2.02f, -4.5f, 4.5f)
                    outlinePath.j(9.52f, 16.0f, 12.0f, 16.0f)
                    outlinePath.k(4.5f, -2.02f, 4.5f, -4.5f)
                    outlinePath.j(14.48f, 7.0f, 12.0f, 7.0f)
                    outlinePath.a()
                    // The finished path is added to the builder with the brush, and builder.b()
                    // then produces the vector.
                    s1.d_2.a_2.a(builder, outlinePath.a, solidBrushColor, 2)
                    visibility = builder.b()
                    // The vector is stored before use, so the next call in the same state skips
                    // the whole build.
                    O0.U_2.a = visibility
                }
            } else {
                // The hidden state reads its own cache field, independent of the visible one.
                visibility = O0.V_2.a
                if (visibility == null) {
                    // Built the same way as the visible icon, under the name
                    // "Outlined.VisibilityOff" and with a longer path.
                    val builder = s1.d_2.a_2(
                        "Outlined.VisibilityOff",
                        24.0f,
                        24.0f,
                        24.0f,
                        24.0f,
                        0L,
                        0,
                        false,
                        96
                    )
                    val fillType = s1.l_2.a
                    val solidBrushColor = m1.b0_2(m1.y_2.b)
                    val outlinePath = s1.e_2()
                    outlinePath.h(12.0f, 6.0f)
                    outlinePath.c(3.79f, 0.0f, 7.17f, 2.13f, 8.82f, 5.5f)
                    outlinePath.c(-0.59f, 1.22f, -1.42f, 2.27f, -2.41f, 3.12f)
                    outlinePath.g(1.41f, 1.41f)
                    outlinePath.c(1.39f, -1.23f, 2.49f, -2.77f, 3.18f, -4.53f)
                    outlinePath.b(21.27f, 7.11f, 17.0f, 4.0f, 12.0f, 4.0f)
                    outlinePath.c(-1.27f, 0.0f, -2.49f, 0.2f, -3.64f, 0.57f)
                    outlinePath.g(1.65f, 1.65f)
                    outlinePath.b(10.66f, 6.09f, 11.32f, 6.0f, 12.0f, 6.0f)
                    outlinePath.a()
                    outlinePath.h(10.93f, 7.14f)
                    outlinePath.f(13.0f, 9.21f)
                    outlinePath.c(0.57f, 0.25f, 1.03f, 0.71f, 1.28f, 1.28f)
                    outlinePath.g(2.07f, 2.07f)
                    outlinePath.c(0.08f, -0.34f, 0.14f, -0.7f, 0.14f, -1.07f)
                    outlinePath.b(16.5f, 9.01f, 14.48f, 7.0f, 12.0f, 7.0f)
                    outlinePath.c(-0.37f, 0.0f, -0.72f, 0.05f, -1.07f, 0.14f)
                    outlinePath.a()
                    outlinePath.h(2.01f, 3.87f)
                    outlinePath.g(2.68f, 2.68f)
                    outlinePath.b(3.06f, 7.83f, 1.77f, 9.53f, 1.0f, 11.5f)
                    outlinePath.b(2.73f, 15.89f, 7.0f, 19.0f, 12.0f, 19.0f)
                    outlinePath.c(1.52f, 0.0f, 2.98f, -0.29f, 4.32f, -0.82f)
                    outlinePath.g(3.42f, 3.42f)
                    outlinePath.g(1.41f, -1.41f)
                    outlinePath.f(3.42f, 2.45f)
                    outlinePath.f(2.01f, 3.87f)
                    outlinePath.a()
                    outlinePath.h(9.51f, 11.37f)
                    outlinePath.g(2.61f, 2.61f)
                    outlinePath.c(-0.04f, 0.01f, -0.08f, 0.02f, -0.12f, 0.02f)
                    outlinePath.c(-1.38f, 0.0f, -2.5f, -1.12f, -2.5f, -2.5f)
                    outlinePath.c(0.0f, -0.05f, 0.01f, -0.08f, 0.01f, -0.13f)
                    outlinePath.a()
                    outlinePath.h(6.11f, 7.97f)
                    outlinePath.g(1.75f, 1.75f)
                    outlinePath.c(-0.23f, 0.55f, -0.36f, 1.15f, -0.36f, 1.78f)
                    outlinePath.c(0.0f, 2.48f, 2.02f, 4.5f, 4.5f, 4.5f)
                    outlinePath.c(0.63f, 0.0f, 1.23f, -0.13f, 1.77f, -0.36f)
                    outlinePath.g(0.98f, 0.98f)
                    outlinePath.c(-0.88f, 0.24f, -1.8f, 0.38f, -2.75f, 0.38f)
                    outlinePath.c(-3.79f, 0.0f, -7.17f, -2.13f, -8.82f, -5.5f)
                    outlinePath.c(0.7f, -1.43f, 1.72f, -2.61f, 2.93f, -3.53f)
                    outlinePath.a()
                    s1.d_2.a_2.a(builder, outlinePath.a, solidBrushColor, 2)
                    visibility = builder.b()
                    // Cached in the same way as the visible icon.
                    O0.V_2.a = visibility
                }
            }
            // Receives whichever vector this pass selected. The two nulls and 0L are passed
            // unchanged in both states.
            Q0.U2_2.b(
                visibility,
                null,
                null,
                0L,
                composer,
                48,
                12
            )
        }
    }
}
