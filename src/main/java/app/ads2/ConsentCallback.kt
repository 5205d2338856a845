/*
 * A fun interface, so a Kotlin lambda can stand in for it.
 */
package app.ads2

/**
 * Called once consent is settled and the ad SDKs are started.
 */
fun interface ConsentCallback {
    fun invoke()
}
