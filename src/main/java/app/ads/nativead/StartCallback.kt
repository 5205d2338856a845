/*
 * A named function object; invoking it runs nothing.
 */
package app.ads.nativead

/**
 * The preload's callback: nothing waits for the preloaded ad.
 */
class StartCallback : () -> Unit {
    override fun invoke() {
    }
}
