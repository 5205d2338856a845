package viewmodel

/**
 * A key/value store of data meant to be passed to [U_2.b].
 */
public abstract class Extras internal constructor() {
    /**
     * The key/value pairs of this store.
     */
    internal val map: LinkedHashMap<Any, Any?> = linkedMapOf()

    /**
     * An extras instance that's empty.
     */
    public object Empty : Extras()

}
