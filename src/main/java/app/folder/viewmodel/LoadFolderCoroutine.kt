package app.folder.viewmodel

import app.folder.viewmodel.FolderDetailViewModel.CreatedCodeModel
import app.folder.viewmodel.FolderDetailViewModel.ScannedCodeModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update

internal suspend fun FolderDetailViewModel.loadFolderCoroutine(folderId: Int){
// collect never returns while the folder flow is active, so this coroutine runs until cancelled.
folderStore.dao.getFolderById(folderId).collectLatest { folder ->
    mutableState.update { it.copy(folder = folder) }
    folder?.let {
        // Type 0 folders hold created codes, all others hold scanned codes.
        if(it.type == 0) {
            // This inner collect is cancelled and restarted whenever the folder flow emits again.
            relationStore.dao.getCreatedCodesInFolder(folderId).collect { codes ->
                val models = codes.map { CreatedCodeModel(it, false) }
                mutableState.update { it.copy(createdCodes = models) }
            }
        }
        else {
            relationStore.dao.getScannedCodesInFolder(folderId).collect { codes ->
                val models = codes.map { ScannedCodeModel(it, false) }
                mutableState.update { it.copy(scannedCodes = models) }
            }
        }
    }
}}
