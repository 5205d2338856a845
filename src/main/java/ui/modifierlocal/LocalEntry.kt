package ui.modifierlocal

import androidx.compose.ui.Modifier

/**
 * A modifier element that supplies one value for one key. KeyedLocal answers lookups through it.
 */
internal interface LocalEntry<T> : Modifier.Element {
    val key: ModifierLocalKey<T>
    val value: T
}
