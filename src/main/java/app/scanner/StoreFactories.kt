/*
 * Each factory is a no-argument function returning a store: StoreFactory hands back the lazily
 * built shared instance, while the other two build a new store around a DAO from the database on
 * every call.
 */
package app.scanner

import app.store.CodeCreatedStore
import app.store.CodeFolderRelationStore
import app.store.FolderStore

/**
 * Builders of the stores that AppContainer keeps lazily; each needs AppContainer.database set.
 */
class StoreFactory(val index: Int) : () -> CodeCreatedStore {
    override fun invoke() = AppContainer.lazyCodeCreatedStore.value as CodeCreatedStore
}

class RelationStoreFactory(val index: Int) : () -> CodeFolderRelationStore {
    override fun invoke() = CodeFolderRelationStore(AppContainer.getDatabase().codeFolderRelationDao())
}

class LocalStoreFactory : () -> FolderStore {
    override fun invoke() = FolderStore(AppContainer.getDatabase().folderDao())
}
