/*
 * Passes a fixed integer to the onResult callback when invoked.
 */
package app.navigation

class GalleryResultNotifier(
    private val value: Int,
    private val onResult: (Int) -> Unit,
) {
    suspend operator fun invoke() {
        onResult(value)
    }

}
