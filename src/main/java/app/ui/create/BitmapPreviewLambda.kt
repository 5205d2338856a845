package app.ui.create

import android.graphics.Bitmap

class BitmapPreviewLambda(
    private val bitmap: T0.l0_2<Bitmap?>
) : (T0.j_2, Int) -> Unit {

    override fun invoke(composer: T0.j_2, int: Int) {
        if ((int and 3) == 2 && composer.j())
            composer.D()
        else if (bitmap.value != null) t0.U_2.b(
            m1.h_2(bitmap.value!!),
            androidx.compose.foundation.layout.e_2.f(
                androidx.compose.foundation.layout.f_2.l(androidx.compose.ui.e_2.a_2.b, 40f), 4f
            ),
            composer, 432, 248
        )
    }
}
