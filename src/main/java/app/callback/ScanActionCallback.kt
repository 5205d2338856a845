package app.callback

import app.navigation.CreateNavigationHandler
import com.google.firebase.remoteconfig.FirebaseRemoteConfig as NavigationRequest
import app.util.setAdRemoteDefaults

// kind 0 builds the dispose handle of a DisposableEffect; any other kind forwards the request to the handler.
class ScanActionCallback(val callback: Any,val kind:Int) : Function1<Any?,Any?>{
    override fun invoke(p1: Any?): Any? {

        when(kind){
           0 ->{
                return CloseableHandle(callback as CleanupAction)
            }else ->{
                // Throws ClassCastException if the argument is not a NavigationRequest.
                val request = p1 as NavigationRequest
                // Applies the defaults before the handler runs so it sees the updated request.
                setAdRemoteDefaults(request)
                (callback as CreateNavigationHandler).invoke(request)

               return Unit
            }
        }

    }

}
