/*
 * Binds a list record to a callback so that each invoke passes that record's data id, read at call
 * time, to the callback.
 */
package folder

import viewmodel.ListEntry

class IndexSelectAction(onSelect: Ca.l_2<in Int, na.E_2>, source: ListEntry.Record) : Ca.a_2<na.E_2> {

    @JvmField
    val onSelect: Ca.l_2<in Int, na.E_2> = onSelect

    @JvmField
    val source: ListEntry.Record = source

    override fun invoke(): na.E_2 {
        val index = this.source.data.id
        onSelect.invoke(index)
        return na.E_2.a
    }
}
