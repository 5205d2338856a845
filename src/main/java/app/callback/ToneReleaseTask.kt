/*
 * Blocks for 200 ms on whichever thread runs it, then releases the held ToneGenerator, so it
 * belongs off the main thread.
 */
package app.callback

import android.media.ToneGenerator

/**
 * Releases a tone generator once its beep has played, off the caller's thread.
 */
class ToneReleaseTask(private val toneGenerator: ToneGenerator, private val kind: Int) : Runnable {
    override fun run() {
        // The beep lasts 150 ms; the generator is released after it.
        Thread.sleep(200)
        toneGenerator.release()
    }
}
