package viewmodel

import androidx.lifecycle.S_2
import androidx.lifecycle.U_2
import androidx.lifecycle.V_2
import keys.ViewModelKey
import kotlin.reflect.KClass

/**
 * Gets [S_2]s from a [V_2] by key, creating them with a [U_2.b] when the
 * stored one is missing or of another class.
 */
public class ViewModelProviderImpl {
    private val store: V_2

    private val factory: U_2.b

    private val extras: Extras

    /**
    @param store a [V_2] from which the [S_2]s should be obtained.
    @param factory a [U_2.b] instance from which the [S_2]s should be created.
    @param extras the default extras to pass to the factory when creating
    a [S_2].
     */
    public constructor(store: V_2, factory: U_2.b, extras: Extras) {
        this.store = store
        this.factory = factory
        this.extras = extras
    }

    /**
     * Returns the stored [S_2] for [key] if it is an instance of [modelClass],
     * otherwise creates a new one, stores it and clears the one it replaces.
     */
    @Suppress("UNCHECKED_CAST")
    public fun <T : S_2> getViewModel(modelClass: KClass<T>, key: String): T {
        val viewModel = store.a[key]
        if (modelClass.isInstance(viewModel)) {
            if (factory is U_2.d_2) {
                // Gives a factory of type U_2.d_2 a chance to act on a reused instance before it
                // is returned.
                factory.d(viewModel!!)
            }
            return viewModel as T
        }
        // Builds per-call extras from a copy, so adding the key never alters the shared defaults.
        val modelExtras = MutableExtras(extras)
        modelExtras.map[ViewModelKey] = key
        // Fall back to the older factory methods when the newer ones are not implemented
        val newViewModel: T = try {
            // Each fallback runs only when the newer method throws AbstractMethodError; other
            // errors propagate.
            factory.b(modelClass, modelExtras)
        } catch (e: AbstractMethodError) {
            try {
                factory.a(modelClass.java, modelExtras)
            } catch (e: AbstractMethodError) {
                factory.c(modelClass.java)
            }
        }
        // Replacing stores the new instance first, then clears the displaced one of another class.
        val oldViewModel = store.a.put(key, newViewModel)
        oldViewModel?.c()
        return newViewModel
    }

}
