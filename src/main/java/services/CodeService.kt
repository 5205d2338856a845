package services

import app.store.CodeScannedStore

/**
 * Service over the scanned codes; AppContainer.provideService builds it by reflection.
 */
class CodeService(val store: CodeScannedStore)
