/*
 * One Function1 whose behaviour depends on kind: kind 0 forwards a non-null image Uri to the view
 * model as an intent, and any other kind stores an ad tier.
 */
package app.callback

import android.net.Uri
import androidx.compose.runtime.MutableState
import app.ads.AdTier
import app.scan.viewmodels.ScanHomeViewModel

class ScanTargetCallback(val target: Any, val kind:Int):Function1<Any?,Any?>{
    override fun invoke(p1: Any?): Any? {
     when(kind){
         // A null Uri sends no intent.
         0->{
             (p1 as Uri?)?.let { (target as ScanHomeViewModel).onEvent(ScanIntent.ProcessGalleryImage(it))	}

         }else ->{
            (target as MutableState<AdTier>).value = (p1 as AdTier)
         }
     }

        return Unit
    }
}
