package ui.modifierlocal

/**
 * A [ModifierLocal] that a [LocalEntry] can provide a value for.
 *
 * @param T the type of the value.
 */
class ModifierLocalKey<T>(defaultFactory: () -> T) : ModifierLocal<T>(defaultFactory = defaultFactory)
