/*
 * Adds a no-argument release method on top of c4.i_2.
 */
package app.compose

interface Releasable : c4.i_2 {
    fun release()
}
