package app.ui.create

import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

class UpdatedDateLambda(
    private val timestamp: T0.l0_2<OffsetDateTime>,
    private val formatter: DateTimeFormatter
) : (T0.j_2, Int) -> Unit {

    override fun invoke(composer: T0.j_2, int: Int) {
        if ((int and 3) == 2 && composer.j())
            composer.D()
        else Q0.k7_2.b(
            timestamp.value.format(formatter),
            null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
            (composer.M(Q0.r7_2.a_5) as Q0.q7_2).k,
            composer, 0, 0, 65534
        )
    }
}
