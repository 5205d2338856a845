/*
 * Opens a private SharedPreferences file named for the Facebook access token manager, using the
 * Facebook SDK's application context, once when constructed.
 */
package app.callbacks

import android.content.Context
import android.content.SharedPreferences

import com.facebook.FacebookSdk

class AccessTokenStore {
    val preferences: SharedPreferences

    init {
        preferences =
            FacebookSdk.getApplicationContext()
                .getSharedPreferences("com.facebook.AccessTokenManager.SharedPreferences", Context.MODE_PRIVATE)
    }

}
