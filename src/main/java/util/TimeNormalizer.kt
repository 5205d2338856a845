package util

import java.time.LocalTime

/** The time as the date/time rows show and keep it: to the minute, seconds dropped. */
fun LocalTime.normalized(): LocalTime = withSecond(0).withNano(0)
