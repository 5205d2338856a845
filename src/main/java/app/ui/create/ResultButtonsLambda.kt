package app.ui.create

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri

class ResultButtonsLambda(
    private val activity: Activity,
    private val lifecycleOwner: androidx.lifecycle.k_2,
    private val saved: T0.l0_2<Boolean>,
    private val shared: T0.l0_2<Boolean>,
    private val granted: T0.l0_2<Boolean>,
    private val requested: T0.l0_2<Boolean>,
    private val launcher: f.i_2<String, Uri>,
    private val progress: T0.j0_2,
    private val bitmap: T0.l0_2<Bitmap?>
) : (z0.e_2, T0.j_2, Int) -> Unit {

    /**
     * Emits two option rows, one carrying the slider and one carrying the bitmap preview, each
     * with its own cached click action.
     */
    override fun invoke(itemScope: z0.e_2, composer: T0.j_2, int: Int) {
        if ((int and 0x11) != 16 || !composer.j()) {
            val sliderIcon = O0.z_2.a()
            composer.L(-1224400529)
            val sliderChanged = composer.y(activity) or composer.y(lifecycleOwner) or composer.K(saved) or
                    composer.K(shared) or composer.K(granted) or composer.K(requested)
            var sliderClick = composer.w()
            val empty = T0.j_2.a_2.a
            // The slider row's action is rebuilt when the activity, the lifecycle owner or any of
            // the four states changes. Progress and bitmap are not keys.
            if (sliderChanged || sliderClick === empty) {
                val action = SliderOptionClickAction(activity, lifecycleOwner, saved, shared, granted, requested)
                composer.p(action)
                sliderClick = action
            }
            val sliderClickAction = sliderClick as () -> Unit
            composer.F()
            OptionRowKt.OptionRow(
                sliderIcon,
                2131886260,
                sliderClickAction,
                b1.b.c(
                    -188463671,
                    ProgressIndicatorLambda(
                        progress,
                        saved,
                        shared,
                        granted,
                        requested,
                        activity,
                        lifecycleOwner
                    ),
                    composer
                ),
                composer,
                24624,
                4
            )
            // Outlined.Image icon, built once and cached
            var imageIcon = O0.D_2.a
            // The vector is built only while O0.D_2.a is null and is then stored there, so every
            // later pass reuses the same instance.
            if (imageIcon == null) {
                val builder = s1.d_2.a_2("Outlined.Image", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val defaultFillType = s1.l_2.a
                val black = m1.y_2.b
                val fill = m1.b0_2(black)
                val path = s1.e_2()
                path.h(19.0f, 5.0f)
                path.m(14.0f)
                path.f(5.0f, 19.0f)
                path.f(5.0f, 5.0f)
                path.e(14.0f)
                path.i(0.0f, -2.0f)
                path.f(5.0f, 3.0f)
                path.c(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                path.m(14.0f)
                path.c(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                path.e(14.0f)
                path.c(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                path.f(21.0f, 5.0f)
                path.c(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                path.a()
                path.h(14.14f, 11.86f)
                path.g(-3.0f, 3.87f)
                path.f(9.0f, 13.14f)
                path.f(6.0f, 17.0f)
                path.e(12.0f)
                path.g(-3.86f, -5.14f)
                path.a()
                s1.d_2.a_2.a(builder, path.a, fill, 2)
                imageIcon = builder.b()
                O0.D_2.a = imageIcon
            }
            composer.L(-1224400529)
            // Unlike the slider action, this one also depends on launcher, so a new launcher
            // instance rebuilds it.
            val imageChanged = composer.y(launcher) or composer.y(activity) or composer.y(lifecycleOwner) or
                    composer.K(saved) or composer.K(shared) or composer.K(granted) or composer.K(requested)
            var imageClick = composer.w()
            // Uses the same empty marker read above, so on the first pass both actions are built
            // and stored.
            if (imageChanged || imageClick === empty) {
                val action = ImageOptionClickAction(saved, shared, granted, requested, activity, lifecycleOwner, launcher)
                composer.p(action)
                imageClick = action
            }
            val imageClickAction = imageClick as () -> Unit
            composer.F()
            OptionRowKt.OptionRow(
                imageIcon,
                2131886270,
                imageClickAction,
                b1.b.c(
                    636100274,
                    BitmapPreviewLambda(bitmap),
                    composer
                ),
                composer,
                24624,
                4
            )
        } else composer.D()
    }
}
