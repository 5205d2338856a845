package ui.timepicker

/**
 * Leere Aktion ohne Wirkung.
 */
class EmptyAction : () -> Unit {
    override fun invoke() {}

    /**
     * A shared instance, so callers can reuse one no-op lambda instead of allocating a new one.
     */
    companion object {
        @JvmField
        val EMPTY = EmptyAction()
    }
}
