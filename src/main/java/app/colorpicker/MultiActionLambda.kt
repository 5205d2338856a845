/*
 * One callable whose action depends on kind, and which always returns Unit. Kind 0 hides a
 * keyboard controller. Kind 1 navigates to a folder route. Any other kind writes floor into a
 * MutableState<AdTier>.
 */
package app.colorpicker

import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.navigation.NavHostController
import app.ads.AdTier

internal class MultiActionLambda(private val kind: Int, private val onFolderSelected: Any? = null, ) : Function1<Any?, Any>
{
   override fun invoke( floor: Any?): Any
   {
       when(kind)
       {
           0 ->
           {
             (onFolderSelected as SoftwareKeyboardController?)?.hide()
           }
           1 ->
           {
               // With floor = 5 the route is "ADD_TO_FOLDER/5/0". A null floor puts the text
               // "null" into the route.
               val route: String = "ADD_TO_FOLDER" + "/" + (floor as Int?) + "/0"
               (onFolderSelected as NavHostController).navigate(route)
           }
           else ->
           {
               onFolderSelected as MutableState<AdTier>
               onFolderSelected.value = floor as AdTier
           }
       }
       return Unit
   }
}
