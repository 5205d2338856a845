/*
 * Acts as a suspend effect that receives a CoroutineScope and prepares the folder edit state in
 * one of two ways. A positive count makes it launch loadFolderCoroutine with that count in the
 * view model's own scope. Any other count makes it overwrite the view model's mutable state with a
 * blank FolderEntity that has a randomly chosen preset color and the given icon as its type.
 */
package folder

import androidx.lifecycle.viewModelScope
import app.entity.FolderEntity
import app.folder.viewmodel.FolderEditViewModel
import app.folder.viewmodel.loadFolderCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import theme.FolderColors

internal class RandomFolderColorEffect
/**
 * @param count 大于0时在viewModelScope中启动协程
 * @param viewModel 指定FolderEditViewModel
 * @param icon 传向新建FolderEntity的参数
 */(
    private val count: Int,
    private val viewModel: FolderEditViewModel,
    private val icon: Int,
) : suspend (CoroutineScope) -> Unit {
    // Launching in viewModelScope ties the load to the view model's lifetime, and invoke returns
    // without waiting for the load to finish.
    override suspend fun invoke(scope: CoroutineScope) {
        // A count of zero or below takes the new-folder branch.
        if (this.count > 0) {
            viewModel.viewModelScope.launch {
                viewModel.loadFolderCoroutine(
                    count
                )
            }
        } else {
            // 新建Folder时从固定的颜色中随机选取一种
            val color = listOf(
                FolderColors.color1, FolderColors.color2, FolderColors.color3, FolderColors.color4,
                FolderColors.color5, FolderColors.color6, FolderColors.color7, FolderColors.color8,
                FolderColors.color9, FolderColors.color10, FolderColors.color11, FolderColors.color12,
                FolderColors.color13, FolderColors.color14, FolderColors.color15, FolderColors.color16,
                FolderColors.color17, FolderColors.color18, FolderColors.color19, FolderColors.color20
            ).random()
            // The update replaces the whole state rather than merging into it. For example, icon 3
            // yields a folder of type 3 with an empty name and description and one of the twenty
            // preset colors.
            viewModel.mutableState.update {
                FolderEditViewModel.ViewState(
                    FolderEntity(
                        name = "",
                        description = "",
                        color = color,
                        type = icon
                    )
                )
            }
        }
    }
}
