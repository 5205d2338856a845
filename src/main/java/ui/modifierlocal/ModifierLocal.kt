package ui.modifierlocal

/**
 * A key for a value that modifier nodes provide to one another.
 *
 * @param T the type of the value.
 *
 * @param defaultFactory the factory for the default value.
 */
sealed class ModifierLocal<T>(
    val defaultFactory: () -> T
)
